/*
 * Holds the order id with its title and text, the copy button label, and the order date title and
 * text.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 订单号楼层数据：订单号、复制按钮与下单时间
 */
public class OrderIdFloorData {
    public String orderId;
    public String idTitle;
    public String idText;
    public String copyBtn;
    public String dateTitle;
    public String dateText;
}
