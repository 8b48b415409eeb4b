package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 标题和内容
 */
public final class OrderTextInfo extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * Fields are public and unchecked; any of them may be null.
     */
    public String detail;
    public String subtitle;
    public String title;
}
