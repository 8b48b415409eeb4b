package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model;

/**
 * desc： 接口异常，点击确定关闭页面
 */
public final class CancelProgressFailure {
    // 错误信息
    public String message;
}
