/*
 * Builds the receiver-address floor: the icon comes from the caller, while name, mobile, address,
 * postal code and email are copied from the order.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

public class ReceiveAddressFloor extends BaseFloorView {
    public String receiverIcon;
    public String receiverName;
    public String receiverMobile;
    public String receiverAds;
    public String postCode;
    public String email;

    /**
     * orderInfo is dereferenced unconditionally and must not be null.
     */
    public ReceiveAddressFloor(int floorType, String receiverIcon, OrderInfo orderInfo) {
        super(floorType);
        this.receiverIcon = receiverIcon;
        this.receiverName = orderInfo.customerName;
        this.receiverMobile = orderInfo.mobile;
        this.receiverAds = orderInfo.address;
        this.postCode = orderInfo.postCode;
        this.email = orderInfo.email;
    }
}
