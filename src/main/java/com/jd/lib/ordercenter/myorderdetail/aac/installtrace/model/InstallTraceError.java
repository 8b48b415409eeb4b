package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model;

/**
 * 商品安装进度页出错
 * 使用此类进行出错界面显示
 */
public final class InstallTraceError {
}
