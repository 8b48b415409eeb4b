package com.jd.lib.ordercenter.myOrderDetail.bean;

import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

public class ApplyForRefundEntity {

    // tip
    public String tip = "";
    public int tipId = -1;

    public boolean isDeliveryLayerShow;
    public String confirmDeliveryDesc = "";

    // 售后链接
    public String salesReturnUrl = "";

    public String tipSub = "";

    public String cancelOrderIcon = "";

    public String cancelOrderInfoUrl = "";

    // 是否需要加密
    public String isRiskInfoEncrypt = "0";

    public String mayCancelFailTip = "";

    //姓名长度限制
    public String nameReLenLimit = "";

    //手机号码长度限制
    public String phoneReLenLimit = "";

    public List<WareInfo> wareInfoList;

    public List<RefundReasonBean> refundReasonList;

}
