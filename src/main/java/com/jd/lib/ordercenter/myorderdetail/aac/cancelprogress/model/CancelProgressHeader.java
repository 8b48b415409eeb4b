/*
 * Carries an order id and a title as public fields.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model;

public final class CancelProgressHeader {
    public String orderId;
    public String title;

}
