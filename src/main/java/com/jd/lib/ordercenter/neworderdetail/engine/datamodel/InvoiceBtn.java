/*
 * Serializable button data; canClick starts true, so a button stays clickable unless the data sets
 * it false.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 发票楼层按钮（查看发票、添加到微信卡包）：文字、跳转、打开方式、是否可点
 */
public class InvoiceBtn implements java.io.Serializable {
    public String showLabel;
    public int showLabelId;
    public String url;
    public int opType;
    public boolean canClick = true;
}
