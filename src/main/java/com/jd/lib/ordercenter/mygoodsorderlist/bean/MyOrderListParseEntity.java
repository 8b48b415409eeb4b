/*
 * Plain holder for the decrypted order and ware fields; wareId is a boxed Long and may be null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

/**
 * 订单列表中加密（enc）字段解开后的内容：订单的 orderId/price/newBuyAgainSku/listPrice，
 * 商品的 wareId/wname
 */
public class MyOrderListParseEntity {
    public String orderId;
    public String price;
    public String newBuyAgainSku;
    public String listPrice;
    public Long wareId;
    public String wname;
}
