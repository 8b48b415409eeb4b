/*
 * Delivery way floor holding the shipment type, carrier, button text, jump url, tip and delivery
 * dates. The full constructor creates data; the no-arg constructor leaves it null, so
 * checkFloorData fails.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;

import java.util.List;

/**
 * 配送方式楼层：标题、承运方与查看自提点
 */
public class DeliveryWayTemplate extends BaseOrderDetailTemplate {
    // 京东配送时承运方显示为图标
    public boolean jdShipmentPic;
    public Data data;

    public DeliveryWayTemplate() {
        super("orderShipment");
    }

    public DeliveryWayTemplate(String shipmentType, String carrier, String checkBtnText, String jumpUrl, String tips, List<String> deliveryDates) {
        this();
        data = new Data();
        data.shipmentType = shipmentType;
        data.carrier = carrier;
        data.checkBtnText = checkBtnText;
        data.jumpUrl = jumpUrl;
        data.tip = tips;
        data.deliveryDateList = deliveryDates;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    /**
     * 没有设置下间距时用默认的小间距
     */
    public void fitBottomMargin() {
        // Zero or negative bottom padding counts as unset. For example, 0 becomes
        // FloorManager.dipSpacingSmall, while a positive value set earlier is kept.
        if (getPaddingBottom() <= 0) {
            setPaddingBottom(FloorManager.dipSpacingSmall);
        }
    }

    public static class Data {
        public String shipmentType;
        public String carrier;
        public String checkBtnText;
        public String jumpUrl;
        public String tip;
        /**
         * Neither constructor sets this field.
         */
        public String icon_tip;
        public List<String> deliveryDateList;
    }
}
