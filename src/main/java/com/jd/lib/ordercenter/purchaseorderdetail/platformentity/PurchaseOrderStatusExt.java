/*
 * Holds one key/value extension entry of a purchase order's status; numbers start at -1 and
 * strings empty, so unset fields are never null.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

public class PurchaseOrderStatusExt {
    /**
     * 扩展字段key, 必填
     */
    public String extKey = "";

    /**
     * 非必填
     */
    public int dbVersion = -1;

    /**
     * 非必填
     */
    public String created = "";

    /**
     * 非必填
     */
    public String modified = "";

    /**
     * 非必填
     */
    public int extType = -1;

    /**
     * 扩展字段value, 非必填
     */
    public String extValue = "";

    /**
     * 非必填
     */
    public int status = -1;
}
