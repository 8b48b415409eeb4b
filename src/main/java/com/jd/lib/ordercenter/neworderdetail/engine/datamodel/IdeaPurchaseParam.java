package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 创意拼购楼层参数：订单与倒计时，与拼团楼层相同
 */
public class IdeaPurchaseParam extends GroupPurchaseParam {
}
