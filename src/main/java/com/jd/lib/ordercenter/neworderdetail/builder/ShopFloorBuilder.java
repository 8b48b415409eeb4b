/*
 * Turns the JSON shop floors held by a virtual shop template into per-vendor floor templates
 * inside the context's multi-floor map. A type key in each JSON object picks the template class
 * registered here. Ware floors are wrapped in VirtualWareInfoTemplate containers so that wares
 * sharing a vendor and reference id are grouped. Each ware is also collected in the context's flat
 * wareInfoList. A call rebuilds that flat list but adds to the multi-floor map, so existing vendor
 * entries are extended or overwritten.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.platform.factory.BaseTemplateFactory;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BuyerFeedbackTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ContactInformationTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.FreightInsuranceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VirtualShopTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VirtualWareInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ShopFloorBuilder extends BaseTemplateFactory<BaseOrderDetailTemplate> {

    /**
     * Maps each floor type key to its template class; createTemplate, inherited from the factory,
     * builds templates from JSON objects with these entries, so a type missing here gets no
     * template.
     */
    @Override
    public void registerTemplates() {
        templateClasses.put("shopInfo", ShopInfoTemplate.class);
        templateClasses.put("wareInfo", WareInfoTemplate.class);
        templateClasses.put("remarkFloor", BuyerFeedbackTemplate.class);
        templateClasses.put("feeFloor", FreightInsuranceTemplate.class);
        templateClasses.put("contactInfo", ContactInformationTemplate.class);
    }

    /**
     * 梳理商卡楼层、商品list、备注楼层、费用楼层
     */
    public void bindShopFloors(OrderDetailContext context, BaseOrderDetailTemplate virtualShopInfoTemplate) {
        if (context == null || !(virtualShopInfoTemplate instanceof VirtualShopTemplate)) {
            return;
        }
        VirtualShopTemplate virtualShopTemplate = (VirtualShopTemplate) virtualShopInfoTemplate;
        Map<String, Map<String, BaseOrderDetailTemplate>> outMultiFloorsMap = context.getMultiFloorsMap();
        if (virtualShopTemplate.data != null && virtualShopTemplate.data.shopFloors != null) {
            // The flat ware list is cleared or created before the loop so it holds only the wares
            // of this call. When context.others is null no list is kept, and addWareInfo then
            // skips the flat list.
            if (context.others != null && context.others.wareInfoList != null) {
                context.others.wareInfoList.clear();
            } else if (context.others != null) {
                context.others.wareInfoList = new ArrayList<>();
            }
            JDJSONArray virtualShopFloorsList = virtualShopTemplate.data.shopFloors;
            for (int i = 0; i < virtualShopFloorsList.size(); i++) {
                JDJSONObject jsonObject = virtualShopFloorsList.getJSONObject(i);
                BaseOrderDetailTemplate shopFloorTemplate = createTemplate(jsonObject);
                if (shopFloorTemplate != null && shopFloorTemplate.checkFloorData()) {
                    // sortId is the 1-based position in the JSON array, counted even over skipped
                    // entries. refSortId points back to the virtual shop's own sortId, so floors
                    // can be ordered within their shop.
                    shopFloorTemplate.sortId = i + 1;
                    shopFloorTemplate.refSortId = virtualShopTemplate.sortId;
                    // Floors are grouped first by venderId and then by refId. Inside one vendor a
                    // later non-ware floor with the same refId replaces the earlier one.
                    Map<String, BaseOrderDetailTemplate> floorsMap = outMultiFloorsMap.get(shopFloorTemplate.venderId);
                    if (floorsMap == null) {
                        floorsMap = new HashMap<>(5);
                        // The first floor of a new vendor is stored as it is, unless it is a ware,
                        // which is stored wrapped in a new VirtualWareInfoTemplate.
                        if (TextUtils.equals(shopFloorTemplate.mId, "wareInfo")) {
                            floorsMap.put(shopFloorTemplate.refId, createWareInfoTemplate(context.others,
                                    virtualShopTemplate.sortId, shopFloorTemplate));
                        } else {
                            floorsMap.put(shopFloorTemplate.refId, shopFloorTemplate);
                        }
                        outMultiFloorsMap.put(shopFloorTemplate.venderId, floorsMap);
                    } else if (TextUtils.equals(shopFloorTemplate.mId, "wareInfo")) {
                        // Example: wareInfo floors at positions 2 and 3 with vendor A and refId
                        // r2. The first creates a wrapper with sortId 2. The second finds that
                        // wrapper and is appended, so r2 maps to one group of two wares. If r2
                        // held a non-wrapper floor, it is replaced by a new wrapper.
                        BaseOrderDetailTemplate wareTemplate = floorsMap.get(shopFloorTemplate.refId);
                        VirtualWareInfoTemplate virtualWareInfoTemplate = null;
                        if (wareTemplate instanceof VirtualWareInfoTemplate) {
                            virtualWareInfoTemplate = (VirtualWareInfoTemplate) wareTemplate;
                        }
                        if (virtualWareInfoTemplate == null) {
                            // 没拼团在一起的商品
                            floorsMap.put(shopFloorTemplate.refId, createWareInfoTemplate(context.others,
                                    virtualShopTemplate.sortId, shopFloorTemplate));
                        } else {
                            // 拼团在一起的商品
                            addWareInfo(context.others, virtualWareInfoTemplate, shopFloorTemplate);
                        }
                    } else {
                        floorsMap.put(shopFloorTemplate.refId, shopFloorTemplate);
                    }
                }
            }
        }
    }

    /**
     * Only real WareInfoTemplate instances are added. Each one goes into the wrapper's list and,
     * when a flat list exists, its WareInfo model goes into that list, so both stay in the same
     * order.
     */
    private static void addWareInfo(OrderDetailOtherEntity outOtherEntity, VirtualWareInfoTemplate wareInfoHandler,
                                    BaseOrderDetailTemplate newWareTemplate) {
        if (wareInfoHandler == null || !(newWareTemplate instanceof WareInfoTemplate)) {
            return;
        }
        WareInfoTemplate wareInfoTemplate = (WareInfoTemplate) newWareTemplate;
        wareInfoHandler.data.wareInfo.add(wareInfoTemplate);
        if (outOtherEntity != null && outOtherEntity.wareInfoList != null) {
            outOtherEntity.wareInfoList.add(wareInfoTemplate.data.wareInfo);
        }
    }

    /**
     * The wrapper takes its sortId from its first ware and its refSortId from the shop. It returns
     * null only for a null template, and a ware that is not a WareInfoTemplate leaves the wrapper
     * empty.
     */
    private static VirtualWareInfoTemplate createWareInfoTemplate(OrderDetailOtherEntity outOtherEntity, int refSortId,
                                                                  BaseOrderDetailTemplate wareInfoTemplate) {
        VirtualWareInfoTemplate newVirtualWareInfoTemplate = null;
        if (wareInfoTemplate != null) {
            newVirtualWareInfoTemplate = new VirtualWareInfoTemplate();
            newVirtualWareInfoTemplate.refSortId = refSortId;
            newVirtualWareInfoTemplate.sortId = wareInfoTemplate.sortId;
            addWareInfo(outOtherEntity, newVirtualWareInfoTemplate, wareInfoTemplate);
        }
        return newVirtualWareInfoTemplate;
    }
}
