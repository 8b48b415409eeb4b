/*
 * Freight insurance floor that carries only a title text for its given floor type.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 * 运费险楼层
 */
public class FreightInsuranceFloor extends BaseFloorView{

    public String freightInsuranceTitle;

    public FreightInsuranceFloor(int type, String freightInsuranceTitle) {
        super(type);
        this.freightInsuranceTitle = freightInsuranceTitle;
    }
}
