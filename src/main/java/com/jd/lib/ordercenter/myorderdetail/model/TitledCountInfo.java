/*
 * Carries a count together with a title and content as public fields.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 数量，标题，内容
 */
public final class TitledCountInfo extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    public int count;
    public String content;
    public String title;
}
