/*
 * After-sale floor whose four nodes, ufcf_p1 to ufcf_p4, are read by the base class in that order.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 *  售后楼层
 */
public class CancelProgressDynamicFloor extends BaseDynamicFloor {
    public CancelProgressDynamicFloor(int type) {
        super(type);
        this.ids = new String[]{"ufcf_p1","ufcf_p2","ufcf_p3","ufcf_p4"};
    }

}
