/*
 * Serializable bean for one product, used by the AlwaysBuy, AlwaysBuyRecommend and MayBuy lists:
 * texts and prices as strings, a buy count, flags for which action buttons show, and type strings.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 常购清单中的一个商品
 */
public class AlwaysBuySku implements Serializable {
    public String skuId;
    public String skuName;
    public String imageUrl;
    public String price;
    public String historyPrice;
    public String promotion;
    public int buyCount;
    public boolean showCart;
    public boolean showSimilar;
    public boolean showDelete;
    public String mdType;
    public String expandType;
    public String moduleType;
    /** 在所在列表中的位置，从 1 开始（本地编号） */
    public int position;
}
