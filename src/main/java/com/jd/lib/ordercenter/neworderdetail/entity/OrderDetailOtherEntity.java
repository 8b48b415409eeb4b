/*
 * Holds the others block of the platform order response as public fields: order identifiers and
 * status, payer contact data, share settings, feature switches, button lists, wares and an
 * individuation object. The only method returns onlyUseBp.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

/**
 * myOrderInfo 返回的 others：订单的公共信息与页面开关
 */
public class OrderDetailOtherEntity {
    public String orderId;
    /**
     * orderType and orderStatusId are Strings here but ints in OrderInfo, so values copied between
     * the two must be converted.
     */
    public String orderType;
    public int orderStatus;
    public String orderStatusId;
    public String businessType;
    public String sendPay;
    public String price;
    public String payTime;
    public String payTypeCode;
    public String customerName;
    public String mobile;
    public String encryptMobile;
    public String isRiskInfoEncrypt;
    public String invoiceContent;
    public String jdShipmentPic;
    public String autoConfirmStartTime;
    public String selfMention;
    public String sharePageUrl;
    public String shareType;
    public String shareUrlType;
    public String repairAB;
    public boolean samOrder;
    public boolean newUiSwitch;
    public String notificationMap;
    /**
     * showRecommendation is an int here, while OrderInfo keeps it as a boolean.
     */
    public int showRecommendation;
    public String boldSeparator;
    public boolean isErrorLogin;
    /**
     * A missing value reads as false, so the orderDetailInfo floors are merged unless the response
     * turns this on.
     */
    public boolean onlyUseBp;
    public List<OrderButtonEntity> Buttons;
    public List<OrderButtonEntity> orderInfoButtons;
    public List<WareInfo> wareInfoList;
    public Individuation individuation;

    /**
     * 只展示平台楼层（不合并 orderDetailInfo 的楼层）
     */
    public boolean onlyUseBp() {
        return onlyUseBp;
    }

    /**
     * 配送车辆等个性化信息
     */
    public static class Individuation {
        public String deliveryVehicleMark;
        public String deliveryVehicleTitle;
        public String deliveryVehicleIcon;
    }
}
