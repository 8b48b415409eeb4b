/*
 * Holds everything the new order status card binds: status text and icon, background, tip row
 * inputs, the action button, benefit points or pre-sale progress, and the notice bar.
 * isShowTipView derives whether the tip row appears from three of these fields.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InterestPointData;
import com.jd.lib.ordercenter.neworderdetail.entity.NewOrderStatusPreSaleEntity;

import java.util.List;

/**
 * 订单状态卡数据：状态文字与图标、背景图、剩余支付时间（秒，首次绑定时交给倒计时）、提示行
 * （提示文字、二维码）、操作按钮、权益点或预售进度、通知栏
 */
public class NewOrderStateFloorData {
    public String orderStatus;
    public String orderStatusIcon;
    public String floorBg;
    /**
     * Seconds remaining to pay, per the class comment; zero or below counts as no countdown.
     */
    public long remainingPaymentTime;
    /**
     * Public flag that starts true; nothing in this class reads or changes it.
     */
    public boolean setRemainTimeFlag = true;
    public String tipText;
    public String qrcodeUrl;
    public String qrcodeType;
    public OrderButtonEntity button;
    public List<InterestPointData> benefitPoints;
    public NewOrderStatusPreSaleEntity preSell;
    public OrderDetailNoticeMap notificationMap;

    /**
     * 有提示文字、二维码或支付倒计时时显示提示行
     */
    public boolean isShowTipView() {
        // Any one of the three is enough. With tipText and qrcodeUrl both empty and
        // remainingPaymentTime 30, the row still shows. A time of 0 or below with both strings
        // empty hides it.
        return !TextUtils.isEmpty(tipText) || !TextUtils.isEmpty(qrcodeUrl) || remainingPaymentTime > 0;
    }
}
