/*
 * Logistics floor whose five nodes, uflf_p1 to uflf_p5, are read by the base class in that order.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 *  物流配送楼层
 */
public class LogisticsDynamicFloor extends BaseDynamicFloor {
    public LogisticsDynamicFloor(int type) {
        super(type);
        this.ids = new String[]{"uflf_p1", "uflf_p2","uflf_p3","uflf_p4","uflf_p5"};
    }

}
