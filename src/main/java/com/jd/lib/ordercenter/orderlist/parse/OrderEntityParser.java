/*
 * Fills in readable fields on a loaded order list, in place, by resolving each order's and each
 * ware item's enc string through the registry's ServiceLocator. It copies fields from the
 * MyOrderListParseEntity that comes back. Items whose enc is null or empty, or whose lookup
 * returns null, keep their existing values, and a null locator leaves every item unchanged. Ware
 * items are handled separately from their order, so a failed order lookup does not skip its wares.
 */
package com.jd.lib.ordercenter.orderlist.parse;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.MyOrderListParseEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;

import java.util.List;

/**
 * 列表数据解析类
 */
public final class OrderEntityParser extends PriorityTask {

    /**
     * order解析
     */
    @Override
    public final void process(NetworkResult result) {
        // Throws ClassCastException if the result is not an OrderListModel.
        OrderListModel model = (OrderListModel) result;
        List<Order> orderList = model.orderList;
        // Looked up once per call and reused for every order and ware lookup.
        ServiceLocator locator = DelegatingModuleRegistry.getInstance().getLocator();
        if (orderList != null && orderList.size() > 0) {
            // 列表的解析
            for (int i = 0; i < orderList.size(); i++) {
                Order rootOrder = orderList.get(i);
                if (locator != null && rootOrder != null) {
                    if (!TextUtils.isEmpty(rootOrder.enc)) {
                        MyOrderListParseEntity parseEntity = locator.getService(rootOrder.enc, MyOrderListParseEntity.class);
                        if (parseEntity != null) {
                            // Copies exactly these four fields, overwriting the order's values
                            // even when the entity's values are null.
                            rootOrder.orderId = parseEntity.orderId;
                            rootOrder.price = parseEntity.price;
                            rootOrder.newBuyAgainSku = parseEntity.newBuyAgainSku;
                            rootOrder.listPrice = parseEntity.listPrice;
                        }
                    }
                }
                // Runs whether or not the order's own lookup above succeeded.
                if (rootOrder != null && rootOrder.orderMsg != null) {
                    List<WareInfo> wareInfoList = rootOrder.orderMsg.wareInfoList;
                    if (wareInfoList != null && wareInfoList.size() > 0) {
                        for (int j = 0; j < wareInfoList.size(); j++) {
                            WareInfo wareInfo= wareInfoList.get(j);
                            if (locator != null && wareInfo != null) {
                                if (!TextUtils.isEmpty(wareInfo.enc)) {
                                    MyOrderListParseEntity parseEntity = locator.getService(wareInfo.enc, MyOrderListParseEntity.class);
                                    if (parseEntity != null) {
                                        // Uses the same entity class as orders, but reads only
                                        // wareId and wname here.
                                        wareInfo.wareId = parseEntity.wareId;
                                        wareInfo.wname = parseEntity.wname;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
