/*
 * Serializable holder of one PreSellBar list, which may be null because no getter creates it.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.PreSellBar;

import java.util.ArrayList;

/**
 * 订单状态卡底部的预售进度
 */
public class NewOrderStatusPreSaleEntity implements java.io.Serializable {
    public ArrayList<PreSellBar> preSellBarList;
}
