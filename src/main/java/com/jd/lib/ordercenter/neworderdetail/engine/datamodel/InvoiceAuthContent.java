/*
 * Serializable plain holder of the three dialog texts, with no defaults.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 微信卡包授权引导弹窗的文案
 */
public class InvoiceAuthContent implements java.io.Serializable {
    public String title;
    public String cancelText;
    public String toAuthText;
}
