/*
 * Certification floor whose four nodes, ufrnf_p1 to ufrnf_p4, are read by the base class in that
 * order.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 * 认证楼层
 */
public class CertificationDynamicFloor extends BaseDynamicFloor {

    public CertificationDynamicFloor(int type) {
        super(type);
        this.ids = new String[]{"ufrnf_p1", "ufrnf_p2", "ufrnf_p3", "ufrnf_p4"};
    }

}
