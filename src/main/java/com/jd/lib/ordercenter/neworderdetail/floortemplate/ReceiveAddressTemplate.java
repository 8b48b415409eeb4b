/*
 * Builds the "orderAddress" floor by copying the contact and address fields of OrderInfo into an
 * OrderAddressFloorData, along with an icon that is passed in.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderAddressFloorData;

/**
 * 收货地址楼层
 */
public class ReceiveAddressTemplate extends BaseOrderDetailTemplate {
    public OrderAddressFloorData data;

    public ReceiveAddressTemplate() {
        super("orderAddress");
    }

    /**
     * orderInfo must be non-null. Both the plain mobile and encryptMobile are copied, together
     * with isRiskInfoEncrypt, so whoever reads data decides which one to show.
     */
    public ReceiveAddressTemplate(String icon, OrderInfo orderInfo) {
        this();
        data = new OrderAddressFloorData();
        data.icon = icon;
        data.customerName = orderInfo.customerName;
        data.mobile = orderInfo.mobile;
        data.encryptMobile = orderInfo.encryptMobile;
        data.address = orderInfo.address;
        data.postCode = orderInfo.postCode;
        data.email = orderInfo.email;
        data.isRiskInfoEncrypt = orderInfo.isRiskInfoEncrypt;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
