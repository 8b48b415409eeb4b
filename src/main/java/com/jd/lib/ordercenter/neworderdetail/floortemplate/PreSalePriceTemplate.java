/*
 * Plain holder for one presale stage row: icon URL, stage text, price, line colour and text
 * colour, all set directly by callers.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 预售金额子楼层：图标、阶段文字与金额、竖线颜色、阶段文字颜色
 */
public class PreSalePriceTemplate extends BaseOrderDetailTemplate {
    public String imgUrl;
    public String payText;
    public String priceText;
    public String lineColor;
    public String payTextColor;

    public PreSalePriceTemplate() {
        super("order_detail_pre_sale_price_sub");
    }
}
