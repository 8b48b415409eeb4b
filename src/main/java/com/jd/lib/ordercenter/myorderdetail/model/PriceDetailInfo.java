package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 价格对象
 */
public final class PriceDetailInfo extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * level is a plain int and reads 0 unless assigned.
     */
    public int level;
    public String remark;
    public String subtitle;
    public String title;
}
