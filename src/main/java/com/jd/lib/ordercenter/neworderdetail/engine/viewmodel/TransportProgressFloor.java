/*
 * Fills the transport-progress floor with the order's latest message and its time string plus the
 * courier's number, photo and name, using an icon passed in by the caller.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

public class TransportProgressFloor extends BaseFloorView {
    public String transportMessage;
    public String transportTimestamp;
    public String icon;

    public String staffNo;
    public String staffPhoto;
    public String staffName;

    public TransportProgressFloor(int floorType, String icon, OrderInfo orderInfo) {
        super(floorType);
        this.icon = icon;
        this.transportMessage = orderInfo.message;
        this.transportTimestamp = orderInfo.messageTime;
        // getStaffInfo() must return non-null, since it is dereferenced three times.
        this.staffNo = orderInfo.getStaffInfo().staffNo;
        this.staffPhoto = orderInfo.getStaffInfo().staffPhoto;
        this.staffName = orderInfo.getStaffInfo().staffName;
    }
}
