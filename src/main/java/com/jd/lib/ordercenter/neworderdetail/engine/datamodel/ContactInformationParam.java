/*
 * Carries what a contact-information floor needs from its host: order identifiers, an order type,
 * a business type, a UI switch flag and a dialog reference. Every field is private and goes
 * through a plain getter and setter with no checks, so unset strings stay null and unset numbers
 * and flags stay zero or false.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.weltetia.common.ui.JDDialog;

/**
 * 联系方式楼层参数：订单与拨号确认弹窗
 */
public class ContactInformationParam {

    private String orderId;
    private String orderStatusId;
    private int orderType;
    private String businessType;
    private boolean uiSwitch;
    private JDDialog jdDialogWithStyle2;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean isUiSwitch() {
        return uiSwitch;
    }

    public void setUiSwitch(boolean uiSwitch) {
        this.uiSwitch = uiSwitch;
    }

    public JDDialog getJdDialogWithStyle2() {
        return jdDialogWithStyle2;
    }

    public void setJdDialogWithStyle2(JDDialog jdDialogWithStyle2) {
        this.jdDialogWithStyle2 = jdDialogWithStyle2;
    }

    /**
     * Clears only the held dialog reference and leaves the order fields as they are; nothing is
     * called on the dialog, so any closing must happen before this.
     */
    public void setDialogAsNull() {
        jdDialogWithStyle2 = null;
    }
}
