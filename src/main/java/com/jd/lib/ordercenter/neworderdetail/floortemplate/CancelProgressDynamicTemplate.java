/*
 * Dynamic floor that collects the four ufcf_p nodes, in that order, through the base init.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 取消进度动态楼层
 */
public class CancelProgressDynamicTemplate extends BaseDynamicTemplate {

    public CancelProgressDynamicTemplate(String mId) {
        super(mId);
        this.ids = new String[]{"ufcf_p1", "ufcf_p2", "ufcf_p3", "ufcf_p4"};
    }
}
