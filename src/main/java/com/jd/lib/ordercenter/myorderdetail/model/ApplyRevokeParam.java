/*
 * Request parameters for revoking an application: three public strings, with the confirm value
 * kept as text.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 撤销申请请求参数
 */
public final class ApplyRevokeParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * Fields are public and unchecked; any of them may be null.
     */
    public String revokeId;
    public String confirm;
    public String orderId;
}
