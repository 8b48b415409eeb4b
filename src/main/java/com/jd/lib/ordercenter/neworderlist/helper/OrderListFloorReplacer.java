/*
 * Expands each stored order-item template into an ordered group of smaller floors and adds them to
 * the list state. insertFloorTemplates walks the state's backup map and asks
 * getPlatformGroupTemplate for each qualifying entry. That method builds the group with
 * createPlatformOrderItem, then setUpGroupFloorInfo copies the parent's sortId onto the children.
 * A built group is added to the state in one call; when none can be built, the original template
 * is added alone. The backup map must already be filled, as putTemplate does, because this is the
 * only input read.
 */
package com.jd.lib.ordercenter.neworderlist.helper;

import android.text.TextUtils;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailFloorStyle;
import com.jd.lib.ordercenter.neworderlist.engine.NewOrderListState;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListOrderItemFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListPayInfoFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListStatusFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListWareFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.CutLineBottomTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.CutLineTopTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListOrderItemTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListPayInfoTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListSeeMoreTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListStatusTemplate;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListWareTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderListFloorReplacer {

    private static final String TAG = "OrderListFloorReplacer";


    /**
     * Holds the mIds that insertFloorTemplates handles. A template with any other mId is skipped
     * and never added to the state.
     */
    private final List<String> mCheckMIdList;

    public OrderListFloorReplacer(){
        mCheckMIdList = new ArrayList<>();
        //需要检测的模块
        mCheckMIdList.add(OrderListFloorManager.FloorId.ORDER_LIST_ORDER_ITEM);
    }

    public void insertFloorTemplates(final NewOrderListState state){
        // A null state, a missing map or an empty map adds nothing.
        if(state != null){
            Map<String, BaseOrderListTemplate> mPlatformFloors = state.getBackUpTemplates();
            if(mPlatformFloors != null && !mPlatformFloors.isEmpty()) {
                Set<String> keys = mPlatformFloors.keySet();
                // The keys are whatever the backup map holds, which putTemplate sets to tId.
                // getPlatformGroupTemplate looks the template up again by the same key. A sortId
                // of -1 excludes a template.
                for(String bId : keys) {
                    BaseOrderListTemplate platformTemplate = mPlatformFloors.get(bId);
                    List<BaseOrderListTemplate> mTemplates;
                    if (platformTemplate != null && platformTemplate.sortId != -1 && mCheckMIdList.contains(platformTemplate.mId)) {
                        mTemplates = getPlatformGroupTemplate(bId, mPlatformFloors);
                        // An empty list means no group was built, for example when the order
                        // item's data is null, so the undivided template is added instead.
                        if(mTemplates != null && !mTemplates.isEmpty()) {
                            state.addGroupFloorToData(mTemplates);
                        }else{
                            state.addFloorToData(platformTemplate);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据原始mId产生组合模版
     * @param refId 原始模版id
     * @return List<BaseOrderListTemplate> {顶部分割线，本体，底部分割线}
     */
    private List<BaseOrderListTemplate> getPlatformGroupTemplate(String refId, Map<String, BaseOrderListTemplate> mPlatformFloors) {
        List<BaseOrderListTemplate> mTemplates = null;
        if(mPlatformFloors != null && !mPlatformFloors.isEmpty()) {
            // The template is looked up again by key, so this method depends only on the map and
            // the key it is given.
            BaseOrderListTemplate platformTemplate = mPlatformFloors.get(refId);
            if (platformTemplate != null && !TextUtils.isEmpty(platformTemplate.mId)) {
                switch (platformTemplate.mId) {
                    case OrderListFloorManager.FloorId.ORDER_LIST_ORDER_ITEM:
                        mTemplates = createPlatformOrderItem(platformTemplate);
                        break;
                }
            }
            //对齐组合中的每一个子floor
            if (mTemplates != null) {
                // mTemplates is non-null only when platformTemplate was found, so reading cf below
                // cannot dereference null. The style is built only when cf is present and
                // otherwise stays null.
                ShaderStyle tempShaderStyle = null;
                //取出单个的样式Style
                OrderDetailFloorStyle floorStyle = platformTemplate.cf;
                if (floorStyle != null) {
                    tempShaderStyle = new ShaderStyle(floorStyle.convertPlatformCutLine(), floorStyle.convertSpace());
                }
                setUpGroupFloorInfo(platformTemplate, tempShaderStyle, mTemplates);
            }
        }
        //不返回NULL
        if(mTemplates == null){
            mTemplates = new ArrayList<>();
        }
        return mTemplates;
    }

    /**
     * 把一个大组件拆分的小组件属性与最顶层的大组件对齐
     * @param groupFloor 大组件
     * @param groupShaderStyle 大组件对应的样式
     * @param floorViews 拆分的小组件
     */
    private synchronized void setUpGroupFloorInfo(BaseOrderListTemplate groupFloor, ShaderStyle groupShaderStyle, List<BaseOrderListTemplate> floorViews) {
        // Null children are skipped, and children with the placeholder mId order_detail_empty keep
        // their own sortId and identity. The method is synchronized on the replacer, so concurrent
        // calls on a shared instance update one group's children at a time.
        if (groupFloor != null && floorViews != null && !floorViews.isEmpty()) {
            int floorSize = floorViews.size();
            BaseOrderListTemplate floorView;
            for (int i = 0; i < floorSize; i++) {
                floorView = floorViews.get(i);
                if (floorView != null && !TextUtils.equals(floorView.mId, "order_detail_empty")) {
                    //同步floor数据
                    floorView.sortId = groupFloor.sortId;      //组合floor内所有子产品使用同一个sortId
                    floorView.updateIdentityId();   //子floor瓦片位置改变时，同步EngineAdapter内瓦片位置
                }
            }
        }
    }

    /**
     * 解析所有订单信息模版并组合为一个列表
     * @param baseTemplate mId为orderItem的Floor数据模版,内部解析
     */
    private List<BaseOrderListTemplate> createPlatformOrderItem(BaseOrderListTemplate baseTemplate) {
        // Returns an empty list for a template that is not an order item or that has null data,
        // which makes the caller fall back to the single template. When data is present, the order
        // is fixed: top cut line, status, up to two wares, optional see-more, pay info, bottom cut
        // line.
        List<BaseOrderListTemplate> result = new ArrayList<>();
        if(baseTemplate != null && baseTemplate instanceof OrderListOrderItemTemplate) {
            OrderListOrderItemTemplate mTemplate = (OrderListOrderItemTemplate) baseTemplate;
            OrderListOrderItemFloorData data = mTemplate.data;
            if(data != null) {
                //顶部分割线
                CutLineTopTemplate mCutLineTopTemplate = new CutLineTopTemplate();
                result.add(mCutLineTopTemplate);
                //状态栏
                OrderListStatusFloorData statusData = new OrderListStatusFloorData(data);
                OrderListStatusTemplate statusTemplate = new OrderListStatusTemplate(statusData);
                result.add(statusTemplate);
                //商品信息栏（多个）
                if(data.orderMsg != null && data.orderMsg.getWareInfoList() != null) {
                    int wareSize = data.orderMsg.getWareInfoList().size();
                    //最多两个商品信息
                    for(int index = 0; index < Math.min(wareSize, 2); index++) {
                        // Each ware floor gets the whole order data plus its index, so it picks
                        // its own entry from the ware list.
                        OrderListWareFloorData wareData = new OrderListWareFloorData(data, index);
                        OrderListWareTemplate wareTemplate = new OrderListWareTemplate(wareData);
                        result.add(wareTemplate);
                    }
                    //两个及以上时，插入一个查看全部商品（暂叫seeMore）
                    if (wareSize >= 2) {
                        OrderListSeeMoreTemplate seeMoreTemplate = new OrderListSeeMoreTemplate(data);
                        result.add(seeMoreTemplate);
                    }
                }
                //支付信息栏
                OrderListPayInfoFloorData payInfoData = new OrderListPayInfoFloorData(data);
                OrderListPayInfoTemplate payInfoTemplate = new OrderListPayInfoTemplate(payInfoData);
                result.add(payInfoTemplate);
                //底部分割线
                CutLineBottomTemplate mCutLineBottomTemplate = new CutLineBottomTemplate();
                result.add(mCutLineBottomTemplate);
            }
        }
        return result;
    }
}
