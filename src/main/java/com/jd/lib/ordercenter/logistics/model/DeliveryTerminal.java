/*
 * Self-pickup site: a BaseSite plus a telephone number and opening hours. Both new fields default
 * to "".
 */
package com.jd.lib.ordercenter.logistics.model;

/**
 * 自提站点
 */

public class DeliveryTerminal extends BaseSite {

    public String telephone = "";//联系方式

    public String openingHours = "";//营业时间


    public DeliveryTerminal() {

    }

    public DeliveryTerminal(double laty, double lngx) {
        super(laty, lngx);
    }

}
