/*
 * Dynamic floor that collects the four ufrnf_p nodes, in that order, through the base init.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 实名认证动态楼层
 */
public class CertificationDynamicTemplate extends BaseDynamicTemplate {

    public CertificationDynamicTemplate(String mId) {
        super(mId);
        this.ids = new String[]{"ufrnf_p1", "ufrnf_p2", "ufrnf_p3", "ufrnf_p4"};
    }
}
