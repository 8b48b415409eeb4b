/*
 * Holds a purchase order's id, two status codes, submit time, payment expiry and a list of
 * PurchaseOrderStatusExt key/value entries.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

import java.util.List;

/**
 * Both status codes start at DEFAULT_PIRCHASRE_ORDER_STATUS (-1); unpaymentExpireTime starts at 0
 * and extRespList at null when absent.
 */
public class PurchaseOrderStatusFloorData {
    /**
     * 大批次订单id, 必填
     */
    public long btoId;

    //***********子单状态, 用于判断无货退款UI的显示, 非必填****************************************************/
    public final int DEFAULT_PIRCHASRE_ORDER_STATUS = -1;
    /**
     * 子订单物理状态字段, 非必填
     */
    public int orderState = DEFAULT_PIRCHASRE_ORDER_STATUS;

    /**
     * 逻辑状态字段, 非必填
     */
    public int btoStatus = DEFAULT_PIRCHASRE_ORDER_STATUS;

    /**
     * 提交时间
     */
    public String submitBtoTime = "";

    /**
     * 非必填
     */
    public long unpaymentExpireTime;

    /**
     * PurchaseOrderStatusExt, 非必填
     */
    public List<PurchaseOrderStatusExt> extRespList;

}
