/*
 * Maps purchase-order-detail floor ids to the template classes they are parsed into, and decides
 * whether a parsed template is complete enough to show. registerTemplateClass fills the inherited
 * mFloorEntityClass table with the built-in ids. It also adds any ids supplied by the
 * OnRegisterFloorListener from OpenOrderApiHelper, and all of those map to
 * CommonBaseTemplateEntity. checkFloorEntity dispatches on a template's mId to a per-floor check
 * that requires the expected template subclass and non-null data. PurchaseOrderDetailManager calls
 * the inherited parseFloorTemplate and then checkFloorEntity for each floor JSON, and stores only
 * templates that pass.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.helper;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.platform.creator.BaseFloorParser;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PuppetTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.BasePurchaseOrderDetailTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderIdTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderPriceTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderShopInfoTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderStatusTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderWareInfoTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseShopAddressTemplate;
import com.weltetia.common.entity.CommonBaseTemplateEntity;
import com.weltetia.common.ui.OnRegisterFloorListener;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.lib.puppetlayout.ylayout.PuppetManager;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 采购订单模板解析器
 */
public class PurchaseOrderDetailFloorParser extends BaseFloorParser<BaseTemplateEntity> {
    private final String TAG = PurchaseOrderDetailFloorParser.class.getSimpleName();
    @Override
    public void registerTemplateClass() {
        // Each key is a floor id from the server JSON; the same ids are paired with floor view
        // classes in PurchaseOrderDetailManager.registerFloors, so a new built-in floor needs an
        // entry in both places and a case in checkFloorEntity.
        mFloorEntityClass.put("NPurchase_state", PurchaseOrderStatusTemplate.class);
        mFloorEntityClass.put("NPurchase_dp", PurchaseShopAddressTemplate.class);
        mFloorEntityClass.put("Purchase_skulist", PurchaseOrderShopInfoTemplate.class);
        mFloorEntityClass.put("Purchase_ware_info", PurchaseOrderWareInfoTemplate.class);
        mFloorEntityClass.put("Purchase_info", PurchaseOrderIdTemplate.class);
        mFloorEntityClass.put("Purchase_price", PurchaseOrderPriceTemplate.class);
        mFloorEntityClass.put("bpConfig", PuppetTemplate.class);

        /**
         * 外部注册的楼层统一使用通用模板
         */
        OnRegisterFloorListener listener = OpenOrderApiHelper.getOnRegisterFloorListener();
        // The listener is optional; when it or its map is null only the built-in ids are
        // registered. Only the keys are used here: whatever class a key maps to, the parser builds
        // a CommonBaseTemplateEntity, and Map.put replaces any built-in entry with the same id.
        if (listener != null) {
            HashMap hashMap = listener.getRegisterFloorInfo();
            if (hashMap != null) {
                // getRegisterFloorInfo returns a raw HashMap, so entries are iterated unchecked
                // and each key goes in as is, with no String check.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ((Map) mFloorEntityClass).put(entry.getKey(), CommonBaseTemplateEntity.class);
                }

            }
        }
    }

    /**
     * 校验楼层模板数据是否完整
     * @param entity    模板实体
     * @return          模板可用时返回true
     */
    public boolean checkFloorEntity(BasePurchaseOrderDetailTemplate entity) {
        // Returns false for a null entity, an empty mId, or any id without a case below.
        // Registered ids without a case below, such as "bpConfig", therefore never pass.
        if (entity != null) {
            // Checking emptiness first also keeps a null mId out of the string switch, which would
            // throw NullPointerException.
            if (!TextUtils.isEmpty(entity.mId)) {
                // Cases compare with String.equals, so ids are case-sensitive: "Purchase_info"
                // matches but "purchase_info" falls through to false.
                switch (entity.mId) {
                    case "NPurchase_state":
                        return checkPurchaseOrderStatusEntity(entity);
                    case "NPurchase_dp":
                        return checkOrderShopAddressEntity(entity);
                    case "Purchase_skulist":
                        return checkPurchaseOrderShopInfoEntity(entity);
                    case "Purchase_ware_info":
                        // Same rule as the helper checks, written inline: the ware template must
                        // be a PurchaseOrderWareInfoTemplate and carry data.
                        return entity instanceof PurchaseOrderWareInfoTemplate && ((PurchaseOrderWareInfoTemplate) entity).data != null;
                    case "Purchase_info":
                        return checkPurchaseOrderInfoEntity(entity);
                    case "Purchase_price":
                        return checkPurchaseOrderPriceEntity(entity);
                }
            }
        }
        return false;
    }

    private boolean checkPuppetEntity(BaseOrderDetailTemplate entity) {
        if (entity instanceof PuppetTemplate) {
            PuppetTemplate template = (PuppetTemplate) entity;
            if (!TextUtils.isEmpty(template.styleId) && !TextUtils.isEmpty(template.styleVersion)) {
                entity.tId = template.styleId + "_" + template.styleVersion;
                template.mId = "order_detail_bpConfig";
            }

            JDJSONObject container = new JDJSONObject();
            container.put("data", template.data);
            template.data = container;

            if (TextUtils.isEmpty(template.styleId)) {
                return false;
            }
            if (TextUtils.isEmpty(template.styleVersion)) {
                return false;
            }
            if (TextUtils.isEmpty(template.tId)) {
                return false;
            }

            return PuppetManager.getInstance().hasTemplate(OpenApiHelper.getIApplicationContext().getApplicationContext(), template.styleId, template.styleVersion);
        }
        return false;
    }

    /**
     * Like the other check helpers below, this fails both when the id was parsed into a different
     * class and when the server sent no data for the floor, so the floor is dropped rather than
     * bound to an empty template.
     */
    private boolean checkPurchaseOrderPriceEntity(BasePurchaseOrderDetailTemplate entity) {
        if (entity instanceof PurchaseOrderPriceTemplate) {
            PurchaseOrderPriceTemplate template = (PurchaseOrderPriceTemplate) entity;
            return template.data != null;
        }
        return false;
    }

    /**
     * A null data here means the order-number floor is not stored or shown.
     */
    private boolean checkPurchaseOrderInfoEntity(BasePurchaseOrderDetailTemplate entity) {
        if (entity instanceof PurchaseOrderIdTemplate) {
            PurchaseOrderIdTemplate template = (PurchaseOrderIdTemplate) entity;
            return template.data != null;
        }
        return false;
    }

    /**
     * 校验订单汇总的完整性
     */
    private boolean checkPurchaseOrderShopInfoEntity(BasePurchaseOrderDetailTemplate entity) {
        if (entity instanceof PurchaseOrderShopInfoTemplate) {
            PurchaseOrderShopInfoTemplate template = (PurchaseOrderShopInfoTemplate) entity;
            return template.data != null;
        }
        return false;
    }

    private boolean checkOrderShopAddressEntity(BasePurchaseOrderDetailTemplate entity) {
        if (entity instanceof PurchaseShopAddressTemplate) {
            PurchaseShopAddressTemplate template = (PurchaseShopAddressTemplate) entity;
            return template.data != null;
        }
        return false;
    }

    /**
     * 校验订单状态模板的完整性
     */
    private boolean checkPurchaseOrderStatusEntity(BasePurchaseOrderDetailTemplate entity) {
        // PurchaseOrderDetailManager.putTemplate also reads this template's data to update order
        // state, and it does so before this check runs.
        if (entity instanceof PurchaseOrderStatusTemplate) {
            PurchaseOrderStatusTemplate template = (PurchaseOrderStatusTemplate) entity;
            return template.data != null;
        }
        return false;
    }
}
