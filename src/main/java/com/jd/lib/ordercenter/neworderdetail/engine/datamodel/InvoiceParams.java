/*
 * Serializable plain holder of four tracking strings, with no logic or defaults.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 查看发票按钮的埋点：点击与曝光的事件 id 和参数
 */
public class InvoiceParams implements java.io.Serializable {
    public String clickPoint;
    public String clickParam;
    public String exPoint;
    public String exParam;
}
