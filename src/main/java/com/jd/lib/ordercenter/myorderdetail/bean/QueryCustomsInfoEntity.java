/*
 * Adds a cancel permission flag, an int intercept flag and a message to NetworkResult; isCancel is
 * false by default.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 清关信息：是否可取消、拦截标记与提示
 */
public class QueryCustomsInfoEntity extends NetworkResult {
    public boolean isCancel;
    public int interceptFlag;
    public String message;
}
