package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * A title with its content; both stay null until assigned.
 */
public final class TextPairInfo extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    public String content;
    public String title;
}
