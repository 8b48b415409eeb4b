/*
 * Holds the refund tip text and the price lines for the refund-detail section.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model;

import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressPriceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：退款明细：提示文案及价格明细部分
 */
public final class CancelProgressPrices {
    // 提示文案
    private String total = "";
    // 价格明细
    private List<CancelProgressPriceEntity> prices;

    /**
     * A null total is accepted; RefundDetailBinder checks it with TextUtils.isEmpty, which treats
     * null as empty.
     */
    public void setTotal(String total){
        this.total = total;
    }

    public String getTotal(){
        return this.total;
    }

    /**
     * Stores an empty list on first read, so the result is never null and items added to it are
     * kept.
     */
    public List<CancelProgressPriceEntity> getPrices() {
        if(this.prices == null){
            this.prices = new ArrayList<>();
        }
        return prices;
    }

    public void setPrices(List<CancelProgressPriceEntity> prices) {
        this.prices = prices;
    }
}
