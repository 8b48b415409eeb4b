/*
 * Serializable plain holder of one segment's title, content and highlight flag.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 预售进度条的一段
 */
public class PreSellBar implements java.io.Serializable {
    public String title;
    public String content;
    public boolean highlight;
}
