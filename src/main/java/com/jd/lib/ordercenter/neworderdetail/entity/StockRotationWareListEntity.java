/*
 * Network result that pairs each ware list with its text: one list of wares that can ship first
 * and one that cannot, plus a toast text for the latter.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.ArrayList;

/**
 * 有货先发：可先发与不可先发的商品及文案
 */
public class StockRotationWareListEntity extends NetworkResult {
    public String availableStockText;
    public ArrayList<WareInfo> availableStockList;
    public String noAvailableStockText;
    public ArrayList<WareInfo> noAvailableStockList;
    public String noAvailableStockToast;
}
