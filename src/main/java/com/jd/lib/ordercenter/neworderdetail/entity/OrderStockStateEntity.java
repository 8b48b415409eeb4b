/*
 * Network result with an int stockCode that reads 0 when absent, two ware lists that may be null,
 * and a single sold-out ware.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.ArrayList;

/**
 * 商品库存状态：stockCode、提示文案、有货/无货商品与售罄商品
 */
public class OrderStockStateEntity extends NetworkResult {
    public int stockCode;
    public String message;
    public ArrayList<WareInfo> availableWareList;
    public ArrayList<WareInfo> noAvailableWareList;
    public WareInfo soldOutWareInfo;
}
