/*
 * Whether to show recommended goods, and the skus the recommendation is based on.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

/**
 * 推荐商品: 是否展示及推荐依据的 sku
 */
public class RecommendationMap {
    public boolean isShowRecommend;
    public String[] skuList;

    public boolean showRecommend() {
        return isShowRecommend;
    }
}
