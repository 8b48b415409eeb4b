/*
 * Runs after parsing on SearchOrderListEntity results and passes their orders through the same
 * OrderEntityParser the order list uses. Other results, and entities without an orderList, are
 * skipped.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.tracker;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListEntity;
import com.jd.lib.ordercenter.orderlist.parse.OrderEntityParser;

import java.util.ArrayList;

/**
 * 搜索结果解析后的处理：与订单列表相同，解开订单及商品的加密（enc）字段
 */
public final class OrderListTracker extends PriorityTask {
    private final OrderEntityParser orderParser = new OrderEntityParser();

    @Override
    public final void process(NetworkResult result) {
        if (!(result instanceof SearchOrderListEntity) || ((SearchOrderListEntity) result).orderList == null) {
            return;
        }
        // The list is copied shallowly. The parser works on the entity's own Order objects, but
        // adding or removing entries in the model does not change entity.orderList.
        OrderListModel model = new OrderListModel();
        model.orderList = new ArrayList<>(((SearchOrderListEntity) result).orderList);
        orderParser.process(model);
    }
}
