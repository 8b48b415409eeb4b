/*
 * Holds the shipment title, the delivery info title and the list of delivery date lines.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import java.util.List;

/**
 * 配送方式楼层数据：标题、配送说明、送货日期行
 */
public class OrderShipmentFloorData {
    public String title;
    public String deliveryinfoTitle;
    public List<String> deliveryDateList;
}
