/*
 * Plain holder for the countdown text and icon; remainTime is a string.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 创意拼购：倒计时文案与图标
 */
public class IdeaPurchase {
    public String icon;
    public String text;
    public String colorText;
    public String remainTime;
}
