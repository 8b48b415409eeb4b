/*
 * Carries one ware's display data as serializable strings, so weights, unit prices and service
 * fees arrive already formatted and are never parsed, converted or checked here.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 详情楼层里的商品简要信息（重量、单价、服务费等）
 */
public class SimpleWareInfo implements Serializable {
    public String wareId;
    public String wareName;
    public String imageUrl;
    public String buyCount;
    public String unit;
    public String unitPrice;
    public String jdPriceShow;
    public String specification;
    public String categoryLevel4;
    public String skuRealWeight;
    public String maoZhong;
    public String jingZhong;
    public String chePiZhong;
    public String baoZhuangZhong;
    public String serviceFeePrice;
    public String serviceFeePriceTotal;
    public String feeCurrencySymbol;
}
