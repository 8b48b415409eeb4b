/*
 * Starts stock queries for an order or for one ware, and processes single-ware results. Both
 * public entry points go through queryStockWithList, which builds a StockStateEvent and registers
 * a WareStockCallback before it sends the query. For a single ware, an in-stock code posts a
 * StockRefreshEvent over OrderEventBus, and an out-of-stock or off-shelf code shows a dialog whose
 * right button opens SimilarGoodsClickListener. getSourceTag maps the source type to the label
 * used in the click data.
 */
package com.jd.lib.ordercenter.myorderdetail;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.neworderdetail.event.StockStateEvent;
import com.jd.lib.ordercenter.request.StockStateTask;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过商品id查询OC库存
 *
 */
public final class WareStockHelper {

    /**
     * 单个商品库存查询结果处理
     */
    static void handleSingleWareStock(BaseActivity activity, String orderNo, long wareId, int stockCode, String message,
                                      ArrayList noAvailableWareList, WareInfo soldOutWareInfo, int sourceType) {
        // Code 1 refreshes, 3 and 4 show the similar-goods dialog, and any other code does
        // nothing.
        switch (stockCode) {
            case 1:
                OrderEventBus.getInstance().post(new StockRefreshEvent(orderNo, wareId, sourceType));
                break;
            case 3:
                // 【一键加车】缺货统计
                if (noAvailableWareList != null && noAvailableWareList.size() > 0) {
                    OrderHelper.sendClickData(activity, "Orderdetail_AddCartOutofStock", "", "", getSourceTag(sourceType));
                    // The stock code -1 passed on marks the out-of-stock case to the click
                    // listener.
                    showSimilarDialog(activity, message, (WareInfo) noAvailableWareList.get(0), -1, sourceType);
                    if (sourceType == 1) {
                        MtaStats.sendExposure(activity, 10, "Orderdetail_AllGoodsOff_New");
                    }
                }
                break;
            case 4:
                OrderHelper.sendClickData(activity, "Orderdetail_AddCart_OffShelf", "", "", getSourceTag(sourceType));
                if (sourceType == 1) {
                    MtaStats.sendExposure(activity, 10, "Orderdetail_AllGoodsOff_New");
                }
                // The off-shelf case passes -2 and the sold-out ware, which WareStockCallback has
                // made non-null.
                showSimilarDialog(activity, message, soldOutWareInfo, -2, sourceType);
                break;
            default:
                break;
        }
    }

    /**
     * 查询商品库存
     */
    public static void queryStockByWareId(BaseActivity activity, String orderId, long wareId, String source, String eventId){
        // Always uses source type 4 and type -1, whatever page calls it.
        queryStockWithList(activity,orderId,wareId,4,null,source,eventId,-1);
    }

    /**
     * 查询商品库存
     */
    public static void queryStockBySkuId(BaseActivity activity, String orderNo, String source, String eventId, int type) {
        // A ware id of 0 makes WareStockCallback treat the result as a batch, with no ware list
        // attached.
        queryStockWithList(activity,orderNo,0L,4,null,source,eventId, type);
    }

    /**
     * 查询库存，能够处理多个商品。可以处理列表的Wares，也可以处理单个ware
     */
    public static void queryStockWithList(BaseActivity activity, String orderNo, long wareId,
                                          int sourceType, List<WareInfo> wareList, String source, String eventId, int type){
        StockStateEvent event = new StockStateEvent();
        event.orderId = orderNo;
        // A ware id of 0 marks a batch query.
        event.skuId = wareId;
        event.setActivity(activity);
        StockStateTask stockStateTask = new StockStateTask();
        // source and eventId become the callback's statPrefix and pageId, which form the batch
        // tag.
        stockStateTask.setListener(new WareStockCallback(wareId, source, eventId, activity, orderNo, sourceType, wareList, type));
        stockStateTask.query(event);
    }

    static String getSourceTag(int sourceType) {
        String sourceTag;
        switch (sourceType) {
            case 1:
                sourceTag = "orderCenter_Detail";
                break;
            case 2:
                sourceTag = "OrderCenter_List";
                break;
            case 3:
                sourceTag = "OrderCenter_Search";
                break;
            case 4:
                sourceTag = "OrderCenter_Detail_New";
                break;
            default:
                // Unknown types share the list label with type 2.
                sourceTag = "OrderCenter_List";
                break;
        }
        return sourceTag;
    }

    /**
     * Both callers pass the server message as the second argument, which becomes the dialog text.
     */
    private static void showSimilarDialog(final BaseActivity activity, final String orderNo, final WareInfo wareInfo, final int stockCode, final int sourceType) {
        try {
            if (activity != null) {
                JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(
                        activity, orderNo, activity.getString(R.string.lib_oc_cancel), activity.getString(R.string.order_detail_to_similar));
                // The listener receives the dialog as well as the ware and stock code, so it can
                // work with the dialog when the button is tapped.
                dialog.setOnRightButtonClickListener(new SimilarGoodsClickListener(sourceType, stockCode, activity, wareInfo, dialog));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新库存事件，通过EventBus发送
     */
    public final static class StockRefreshEvent {
        /**
         * Set by the constructor used: true when wareList is filled, false when skuId is filled.
         */
        public boolean fromWareList;
        public String sourceId;
        public int type;
        public List<WareInfo> wareList;
        public long skuId;
        /**
         * Single-ware form; it leaves wareList null.
         */
        public StockRefreshEvent(String sourceId, long skuId, int type) {
            fromWareList = false;
            this.sourceId = sourceId;
            this.skuId = skuId;
            this.type = type;
        }
        /**
         * Batch form; it leaves skuId at 0.
         */
        public StockRefreshEvent(String sourceId, int type, List<WareInfo> wareList) {
            fromWareList = true;
            this.sourceId = sourceId;
            this.type = type;
            this.wareList = wareList;
        }
    }
}
