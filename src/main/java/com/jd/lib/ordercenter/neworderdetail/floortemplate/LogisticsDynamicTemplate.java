/*
 * Dynamic floor built from an mId, with ids set to the five keys uflf_p1 through uflf_p5. This
 * assignment runs after the base constructor, so it replaces whatever ids held before.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 物流动态楼层
 */
public class LogisticsDynamicTemplate extends BaseDynamicTemplate {

    public LogisticsDynamicTemplate(String mId) {
        super(mId);
        this.ids = new String[]{"uflf_p1", "uflf_p2", "uflf_p3", "uflf_p4", "uflf_p5"};
    }
}
