/*
 * Holds order-level values for the purchase order detail page: order state, B-to-O status, seller
 * phone and seller id, plus a local timestamp and two card shader flags. Plain setters and getters
 * move the values in and out, and the two shader setters only ever switch their flag on, never
 * off.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel;

public class PurchaseOrderInfo {

    /**
     * 订单状态
     */
    private int orderState = -1;

    /**
     * B转O 状态
     */
    private int btoStatus = -1;

    private long mLocalTime;

    private boolean mShowBottomCardShader;

    private boolean mShowTopCardShader;

    /**
     * 联系电话
     */
    private String sellerPhone;

    /**
     * 商家Id
     */
    private String sellerVenderId;

    public long getLocalTime() {
        return mLocalTime;
    }

    public void setLocalTime(long localTime) {
        mLocalTime = localTime;
    }

    public void setBottomShaderOpen() {
        mShowBottomCardShader = true;
    }

    public void setTopShaderOpen() {
        mShowTopCardShader = true;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getBtoStatus() {
        return btoStatus;
    }

    public void setBtoStatus(int btoStatus) {
        this.btoStatus = btoStatus;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getSellerVenderId() {
        return sellerVenderId;
    }

    public void setSellerVenderId(String sellerVenderId) {
        this.sellerVenderId = sellerVenderId;
    }
}
