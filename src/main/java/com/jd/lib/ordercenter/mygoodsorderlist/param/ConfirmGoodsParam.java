/*
 * Holds an order id, an integer order type and a source page name for a confirm-goods request,
 * each set and read through plain accessors with no checks.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;

public class ConfirmGoodsParam extends BaseParam {
    private String mOrderId;
    
    public String getOrderId() {
        return mOrderId;
    }
    
    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    /**
     * Until the setters run, the type stays 0 and the page name stays null.
     */
    private int mOrderType;
    private String mFromPage;

    public int getOrderType() {
        return mOrderType;
    }

    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
    }

    public String getFromPage() {
        return mFromPage;
    }

    public void setFromPage(String fromPage) {
        this.mFromPage = fromPage;
    }

}
