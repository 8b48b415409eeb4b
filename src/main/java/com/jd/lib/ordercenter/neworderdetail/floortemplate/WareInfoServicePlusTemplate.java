/*
 * Wraps one WareInfo for the "order_detail_order_ware_info_service_plus" sub floor, stored as
 * passed, with no validity check defined here.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.WareInfo;

/**
 * 商品服务加购子楼层
 */
public class WareInfoServicePlusTemplate extends BaseOrderDetailTemplate {
    public WareInfo mWareInfoServicePlus;

    public WareInfoServicePlusTemplate(WareInfo mWareInfoServicePlus) {
        super("order_detail_order_ware_info_service_plus");
        this.mWareInfoServicePlus = mWareInfoServicePlus;
    }
}
