/*
 * Maps floor ids from the JSON to template classes and decides which parsed templates may be
 * stored. The inherited parser fills mFloorEntityClass through registerTemplateClass and uses it
 * when parsing. checkFloorEntity then filters the parsed template before
 * OrderListFloorManager.putTemplate keeps it.
 */
package com.jd.lib.ordercenter.neworderlist.helper;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.platform.creator.BaseFloorParser;
import com.jd.lib.ordercenter.neworderlist.entity.OrderListOtherEntity;
import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListLoadingTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListOrderItemTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListPayInfoTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListStatusTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListWareTemplate;

public class OrderListFloorParser extends BaseFloorParser<BaseOrderListTemplate> {
    /**
     * Only these five ids get a template class. The see-more and cut-line templates are built
     * directly by the replacer, so they need no entry here.
     */
    @Override
    public void registerTemplateClass() {
        //订单信息模块 - 状态栏
        mFloorEntityClass.put(OrderListFloorManager.FloorId.ORDER_LIST_STATUS, OrderListStatusTemplate.class);
        //订单信息模块 - 商品区域
        mFloorEntityClass.put(OrderListFloorManager.FloorId.ORDER_LIST_WARE, OrderListWareTemplate.class);
        //订单信息模块 - 支付信息区域
        mFloorEntityClass.put(OrderListFloorManager.FloorId.ORDER_LIST_PAY_INFO, OrderListPayInfoTemplate.class);
        //订单信息模块 - 订单信息区域
        mFloorEntityClass.put(OrderListFloorManager.FloorId.ORDER_LIST_ORDER_ITEM, OrderListOrderItemTemplate.class);
        //订单信息模块 - 加载更多
        mFloorEntityClass.put(OrderListFloorManager.FloorId.ORDER_LIST_LOADING, OrderListLoadingTemplate.class);
    }

    /**
     * Returns false for a null template, an empty mId, or any mId other than the order item, so
     * only order items can be accepted. mOther is passed along to checkOrderItem.
     */
    public boolean checkFloorEntity(BaseOrderListTemplate template, OrderListOtherEntity mOther){
        boolean result = false;
        if(template != null && !TextUtils.isEmpty(template.mId)){
            switch(template.mId){
                case OrderListFloorManager.FloorId.ORDER_LIST_ORDER_ITEM:
                    result = checkOrderItem(template, mOther);
                    break;
            }
        }
        return result;
    }

    /**
     * Accepts only an OrderListOrderItemTemplate whose data is non-null; the replacer reads that
     * data to build the status, ware and pay-info floors.
     */
    private boolean checkOrderItem(BaseOrderListTemplate baseTemplate, OrderListOtherEntity mOther) {
        boolean isOk = false;
        if( baseTemplate != null && baseTemplate instanceof OrderListOrderItemTemplate) {
            OrderListOrderItemTemplate mTemplate = (OrderListOrderItemTemplate) baseTemplate;
            if(mTemplate.data != null) {
                isOk = true;
            }
        }
        return isOk;
    }
}
