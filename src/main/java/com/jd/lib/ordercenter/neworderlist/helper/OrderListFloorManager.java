/*
 * Holds the order-list module's floor setup: it registers a view class for each floor id and owns
 * a bid counter, a template parser and a group replacer. putTemplate turns a JSON array of floors
 * into templates and stores them in the state's backup map. Each JSON object goes through the
 * parser, only templates that pass the parser's check are kept, and each kept template is stamped
 * with ids taken from the counter. The replacer later reads that same backup map to expand the
 * stored templates into displayable floors. Callers that go through getInstance share one counter,
 * parser and replacer.
 */
package com.jd.lib.ordercenter.neworderlist.helper;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.platform.creator.BasePlatformFloorManager;
import com.jd.lib.ordercenter.neworderdetail.helper.BidCounter;
import com.jd.lib.ordercenter.neworderlist.engine.NewOrderListState;
import com.jd.lib.ordercenter.neworderlist.entity.OrderListOtherEntity;
import com.jd.lib.ordercenter.neworderlist.floor.CutLineBottomFloor;
import com.jd.lib.ordercenter.neworderlist.floor.CutLineFatFloor;
import com.jd.lib.ordercenter.neworderlist.floor.CutLineThinFloor;
import com.jd.lib.ordercenter.neworderlist.floor.CutLineTopFloor;
import com.jd.lib.ordercenter.neworderlist.floor.OrderListLoadingFloor;
import com.jd.lib.ordercenter.neworderlist.floor.OrderListPayInfoFloor;
import com.jd.lib.ordercenter.neworderlist.floor.OrderListSeeMoreFloor;
import com.jd.lib.ordercenter.neworderlist.floor.OrderListStatusFloor;
import com.jd.lib.ordercenter.neworderlist.floor.OrderListWareFloor;
import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;

import java.util.Map;

public class OrderListFloorManager extends BasePlatformFloorManager {

    public static final String MODULE_NAME   = "order_list";

    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * to a partly constructed instance.
     */
    private static volatile OrderListFloorManager mInstance;

    private BidCounter   mBidCounter;
    private OrderListFloorParser mFloorParser;

    private OrderListFloorReplacer mFloorReplacer;

    public OrderListFloorManager() {
        super(MODULE_NAME);
        mBidCounter     = new BidCounter();
        mFloorParser    = new OrderListFloorParser();
        mFloorReplacer  = new OrderListFloorReplacer();
    }

    @Override
    public void registerFloors() {
        // The registry is an inherited field and may be null, in which case no view is registered.
        // The string ids here match the FloorId values. The order-item id gets no view class
        // because the replacer expands it into the status, ware, see-more, pay-info and cut-line
        // floors registered here.
        if (mPlatformFloorManager != null){
            //订单信息模块 - 状态栏
            mPlatformFloorManager.registerFloor("orderListStatus", OrderListStatusFloor.class);
            //订单信息模块 - 商品区域
            mPlatformFloorManager.registerFloor("orderListWare", OrderListWareFloor.class);
            //订单信息模块 - 支付信息区域
            mPlatformFloorManager.registerFloor("orderListPayInfo", OrderListPayInfoFloor.class);
            //订单信息模块 - 查看全部商品
            mPlatformFloorManager.registerFloor("orderListSeeMore", OrderListSeeMoreFloor.class);
            //订单信息模块 - 列表底部加载更多
            mPlatformFloorManager.registerFloor("orderLoading", OrderListLoadingFloor.class);

            //订单信息模块 - 分割线
            mPlatformFloorManager.registerFloor("orderListCutLine", CutLineThinFloor.class);
            //订单信息模块 - 宽分割线
            mPlatformFloorManager.registerFloor("orderListCutFat", CutLineFatFloor.class);
            //订单信息模块 - 顶部分割线
            mPlatformFloorManager.registerFloor("orderListCutTop", CutLineTopFloor.class);
            //订单信息模块 - 底部分割线
            mPlatformFloorManager.registerFloor("orderListCutBottom", CutLineBottomFloor.class);
        }
    }

    public static OrderListFloorManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (OrderListFloorManager.class) {
                if (mInstance == null) {
                    mInstance = new OrderListFloorManager();
                }
            }
        }
        return mInstance;
    }

    public BidCounter getCounter() {
        // Falls back to a new counter if the field is null, so putTemplate never calls getBid on
        // null.
        if(mBidCounter == null) {
            mBidCounter = new BidCounter();
        }
        return mBidCounter;
    }

    public void clearCounter(){
        if(mBidCounter != null) {
            mBidCounter.clearCounter();
        }
    }

    public OrderListFloorReplacer getReplacer(){
        if(mFloorReplacer == null){
            mFloorReplacer = new OrderListFloorReplacer();
        }
        return mFloorReplacer;
    }

    /**
     * Does nothing if state or floors is null, if floors is empty, or if the state has no backup
     * map. parseFloorTemplate may yield null, but checkFloorEntity returns false for null, so
     * mTemplate is only touched after it passes the check.
     */
    public void putTemplate(NewOrderListState state, JDJSONArray floors, OrderListOtherEntity mOrderListOther){
        if(state != null && floors != null){
            Map<String, BaseOrderListTemplate> mBackUpTemplates = state.getBackUpTemplates();
            if(!floors.isEmpty() && mBackUpTemplates != null){
                BaseOrderListTemplate mTemplate;
                for(int index = 0; index < floors.size(); index++){
                    JDJSONObject object = floors.getJSONObject(index);
                    mTemplate = mFloorParser.parseFloorTemplate(object);
                    boolean checkResult = mFloorParser.checkFloorEntity(mTemplate, mOrderListOther);
                    // Only order items with non-null data pass the check, so every stored entry is
                    // an order item. sortId and the tId suffix come from two separate getBid
                    // calls. For example, with bId "x" and a second call returning 5, tId is
                    // "x_5". Because the map is keyed by tId, an equal tId replaces the earlier
                    // entry.
                    if(checkResult) {
                        mTemplate.sortId = getCounter().getBid();
                        mTemplate.tId = mTemplate.bId + "_" + getCounter().getBid();
                        mBackUpTemplates.put(mTemplate.tId, mTemplate);
                    }
                }
            }
        }
    }

    /**
     * Ids shared by the parser, the replacer and the mId read from JSON. registerFloors repeats
     * these values as literals, so changing one here means changing it there too.
     */
    public static class FloorId {
        //订单信息模块 - 状态栏
        public static final String ORDER_LIST_STATUS = "orderListStatus";
        //订单信息模块 - 商品区域
        public static final String ORDER_LIST_WARE = "orderListWare";
        //订单信息模块 - 支付信息区域
        public static final String ORDER_LIST_PAY_INFO = "orderListPayInfo";
        //订单信息模块 - 查看全部商品
        public static final String ORDER_LIST_SEE_MORE = "orderListSeeMore";
        //订单信息模块 - 列表底部加载更多
        public static final String ORDER_LIST_LOADING = "orderLoading";
        //订单信息模块 - 订单信息
        public static final String ORDER_LIST_ORDER_ITEM = "wj_orderItem";
        //订单信息模块 - 分割线
        public static final String ORDER_LIST_CUT_LINE = "orderListCutLine";
        //订单信息模块 - 宽分割线
        public static final String ORDER_LIST_CUT_FAT = "orderListCutFat";
        //订单信息模块 - 顶部分割线
        public static final String ORDER_LIST_CUT_TOP = "orderListCutTop";
        //订单信息模块 - 底部分割线
        public static final String ORDER_LIST_CUT_BOTTOM = "orderListCutBottom";
    }
}
