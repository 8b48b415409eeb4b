/*
 * Holds the mutable state of the order detail page: page parameters, request flags, parsed
 * results, the ordered floor list and two floor caches. Floors enter through addTemplate or
 * addTemplates, which drop nulls. getFloors, isOverlayTitle and hasNoticeBar read them back, the
 * last two by scanning mId. The four cache getters return only two distinct maps, so a write
 * through one name is seen through its alias. clearState decides whether the floor list and the
 * load flags are reset as well.
 */
package com.jd.lib.ordercenter.neworderdetail.engine;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新订单详情页状态：页面参数、两个请求（myOrderInfo 平台楼层、orderDetailInfo 订单信息）的结果、
 * 楼层模板及其缓存、页面标记
 */
public class OrderDetailContext extends BaseState {

    // 页面参数
    public String orderId;
    public String function;
    // 请求携带的订单号
    public String commonParam;
    public String tag;
    public String pageId;
    public long commonConfig;

    // 请求状态
    public boolean isLoading;
    public boolean loaded;
    public boolean isReady;
    public boolean platformLoaded;
    public boolean orderDetailLoaded;
    public boolean hasPlatformData;
    public boolean hasError;
    public boolean isEmptyOrder;
    public boolean errorLogin;
    public boolean isErrorLogin;
    public boolean pendingCheck;
    public boolean statusReported = true;
    public boolean sortValid = true;

    // 订单被修改（取消、支付、确认收货等）后返回上一页时带回
    public boolean hasModified;
    public int modifiedType;
    /**
     * Stays -1 until updateModifyOrderType stores a value.
     */
    public int modifyOrderType = -1;
    public int deliveryStatus;

    // myOrderInfo
    public OrderDetailOtherEntity others;

    // orderDetailInfo
    public JDJSONObject busiData;
    public String notificationMap;
    public OrderInfo orderInfo;
    public List<CommonFloorData> floorRuleInfoList;
    public ShopInfoMap shopInfoMap;
    private FloorListInfo floorListInfo;
    private List<WareInfo> wareInfoList;

    // 取消订单
    public ApplyForRefundEntity applyForRefundEntity;
    /**
     * Starts at -1, which is outside any list index.
     */
    public int reasonPosition = -1;

    // 有货先发
    public String availableStockText;
    public ArrayList<WareInfo> availableStockList;
    public String noAvailableStockText;
    public ArrayList<WareInfo> noAvailableStockList;

    // 楼层
    private final List<BaseOrderDetailTemplate> floors = new ArrayList<>();
    private final Map<String, BaseOrderDetailTemplate> cachedFloors = new HashMap<>();
    private final Map<String, Map<String, BaseOrderDetailTemplate>> cachedShopFloors = new HashMap<>();
    // 平台楼层（myOrderInfo）解析后按 refId 缓存：合并时取用，剩下的即未合并的楼层；店铺楼层按商家再按 refId
    private final Map<String, BaseOrderDetailTemplate> refTemplateMap = cachedFloors;
    private final Map<String, BaseOrderDetailTemplate> unMergeTemplateMap = cachedFloors;
    private final Map<String, Map<String, BaseOrderDetailTemplate>> wareAndFeeMap = cachedShopFloors;
    private final Map<String, Map<String, BaseOrderDetailTemplate>> multiFloorsMap = cachedShopFloors;

    @Override
    public void clearState(int target) {
        // 1: 重新加载前清掉上一次的楼层；0: 楼层展示后只清掉平台楼层缓存，楼层列表留给展开/收起
        if (target == 1) {
            floors.clear();
            // 两个请求都重新返回后才展示楼层
            platformLoaded = false;
            orderDetailLoaded = false;
        }
        // Because of the aliasing, these two calls also empty cachedFloors, unMergeTemplateMap,
        // cachedShopFloors and wareAndFeeMap, whatever the target.
        refTemplateMap.clear();
        multiFloorsMap.clear();
    }

    public List<BaseOrderDetailTemplate> getFloors() {
        return floors;
    }

    /**
     * Null templates are dropped, so floors never holds null and the mId scans below can read each
     * element.
     */
    public void addTemplate(BaseOrderDetailTemplate template) {
        if (template != null) {
            floors.add(template);
        }
    }

    public void addTemplates(List<BaseOrderDetailTemplate> templates) {
        if (templates != null) {
            for (BaseOrderDetailTemplate template : templates) {
                addTemplate(template);
            }
        }
    }

    public Map<String, BaseOrderDetailTemplate> getCachedFloors() {
        return cachedFloors;
    }

    public Map<String, Map<String, BaseOrderDetailTemplate>> getCachedShopFloors() {
        return cachedShopFloors;
    }

    public Map<String, BaseOrderDetailTemplate> getRefTemplateMap() {
        return refTemplateMap;
    }

    public Map<String, BaseOrderDetailTemplate> getUnMergeTemplateMap() {
        return unMergeTemplateMap;
    }

    public Map<String, Map<String, BaseOrderDetailTemplate>> getWareAndFeeMap() {
        return wareAndFeeMap;
    }

    public Map<String, Map<String, BaseOrderDetailTemplate>> getMultiFloorsMap() {
        return multiFloorsMap;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public boolean isOrderInfoMissing() {
        return orderInfo == null;
    }

    public FloorListInfo getFloorListInfo() {
        return floorListInfo;
    }

    public void setFloorList(FloorListInfo floorListInfo) {
        this.floorListInfo = floorListInfo;
    }

    /**
     * Returns the same list as getWareInfoList, and it is null until setWareInfoList is called.
     */
    public List<WareInfo> getDetailData() {
        return wareInfoList;
    }

    public List<WareInfo> getWareInfoList() {
        return wareInfoList;
    }

    public void setWareInfoList(List<WareInfo> wareInfoList) {
        this.wareInfoList = wareInfoList;
    }

    /**
     * True when the flag is set, or when others exists and its onlyUseBp() is true; a null others
     * counts as false.
     */
    public boolean isPlatformData() {
        return hasPlatformData || (others != null && others.onlyUseBp());
    }

    /**
     * 状态楼层（卡片样式）在列表中时，标题栏盖在状态楼层上
     */
    public boolean isOverlayTitle() {
        // A linear scan of the current list, so the answer changes as floors are added or cleared.
        for (BaseOrderDetailTemplate floor : floors) {
            if (TextUtils.equals(floor.mId, "orderStatus_card_8")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasNoticeBar() {
        for (BaseOrderDetailTemplate floor : floors) {
            if (TextUtils.equals(floor.mId, "noticeView")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 订单状态变了：关闭页面时通知上一页刷新
     */
    public void applyOrderStatus(int modifiedType) {
        // Nothing here resets hasModified, and a later call only overwrites modifiedType.
        this.hasModified = true;
        this.modifiedType = modifiedType;
    }

    /**
     * 请求里改了订单状态（如取消成功）
     */
    public void updateStatus(int modifiedType) {
        // Has the same effect as applyOrderStatus.
        applyOrderStatus(modifiedType);
    }

    public void updateModifyOrderType(int modifyOrderType) {
        this.modifyOrderType = modifyOrderType;
    }

    /**
     * 楼层倒计时的起点
     */
    public long getLocalTime() {
        // Reads the wall clock on every call, so two calls can return different values.
        return System.currentTimeMillis();
    }
}
