/*
 * Plain holder for one presale stage row; all four fields are strings, including the text colour.
 */
package com.jd.lib.ordercenter.couponview.bean;

/**
 * 预售阶段行：图标、价格与支付文案
 */
public class PreSellPriceList {
    public String imgUrl;
    public String priceText;
    public String payText;
    public String payTextColor;
}
