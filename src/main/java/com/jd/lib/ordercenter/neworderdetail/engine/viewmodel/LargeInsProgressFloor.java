/*
 * Insured-value claim progress floor holding an icon, a text and a status, all passed in at
 * construction.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 * 保价理赔进度
 */
public class LargeInsProgressFloor extends BaseFloorView {

    public String icon;
    public String largeInsText;
    public String largeInsStatus;


    public LargeInsProgressFloor(int type, String icon, String largeInsText, String largeInsStatus) {
        super(type);
        this.icon = icon;
        this.largeInsText = largeInsText;
        this.largeInsStatus = largeInsStatus;
    }
}
