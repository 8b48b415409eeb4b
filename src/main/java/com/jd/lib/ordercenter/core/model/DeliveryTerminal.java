/*
 * Extends BaseSite with a contact telephone and opening hours, both starting as empty strings, not
 * null.
 */
package com.jd.lib.ordercenter.core.model;

/**
 * 配送商信息
 */
public class DeliveryTerminal extends BaseSite{
    public DeliveryTerminal() {

    }

    public DeliveryTerminal(double x, double y) {
        super(x, y);
    }

    /**
     * 配送商联系方式
     */
    public String telephone = "";

    /**
     * 营业时间
     */
    public String openingHours = "";
}
