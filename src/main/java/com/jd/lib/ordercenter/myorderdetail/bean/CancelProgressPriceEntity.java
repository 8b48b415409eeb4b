package com.jd.lib.ordercenter.myOrderDetail.bean;

public class CancelProgressPriceEntity {

    public String priceType = "";
    public String priceValue = "";
    public String refundLimitation = "";
}
