/*
 * A process-wide singleton that ties the purchase-order-detail floor parser to the platform floor
 * registry and turns server floor arrays into cached templates. registerFloors pairs each floor id
 * with the class that renders it, including ids supplied by the OnRegisterFloorListener from
 * OpenOrderApiHelper. putTemplate parses each floor JSON with PurchaseOrderDetailFloorParser and
 * copies order status into the PurchaseOrderDetailState. It then stores accepted templates in the
 * state's backup template map under unique tIds. The manager also holds one shared BidCounter and
 * one PurchaseFloorReplacer, and recreates either lazily if it is null.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.helper;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.platform.creator.BasePlatformFloorManager;
import com.jd.lib.ordercenter.neworderdetail.helper.BidCounter;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.PurchaseOrderDetailState;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.CutLineFatFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.CutLineTopFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseContactInfoFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderIdFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderPriceFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderShopAddressInfoFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderShopInfoFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderStatusFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderWareClassCountFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floors.PurchaseOrderWareInfoFloor;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.BasePurchaseOrderDetailTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderStatusTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderStatusFloorData;
import com.weltetia.common.entity.CommonBaseTemplateEntity;
import com.weltetia.common.ui.OnRegisterFloorListener;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PurchaseOrderDetailManager extends BasePlatformFloorManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PurchaseOrderDetailManager mInstance;
    private BidCounter bidCounter = new BidCounter();
    private PurchaseOrderDetailFloorParser mFloorParser;
    private PurchaseFloorReplacer mFloorReplacer;

    /**
     * Private, so instances come only from getInstance; the tag "purchase_order_detail" is passed
     * to the base manager.
     */
    private PurchaseOrderDetailManager(String tag) {
        super(tag);
        mFloorParser = new PurchaseOrderDetailFloorParser();
        mFloorReplacer = new PurchaseFloorReplacer();
    }

    public static PurchaseOrderDetailManager getInstance() {
        // The unsynchronized check avoids locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (PurchaseOrderDetailManager.class) {
                if (mInstance == null) {
                    mInstance = new PurchaseOrderDetailManager("purchase_order_detail");
                }
            }
        }

        return mInstance;
    }

    @Override
    public void registerFloors() {
        // With no platform floor manager, nothing is registered, external floors included.
        if (mPlatformFloorManager != null) {
            mPlatformFloorManager.registerFloor("NPurchase_state", PurchaseOrderStatusFloor.class); // 订单状态楼层
            mPlatformFloorManager.registerFloor("NPurchase_dp", PurchaseOrderShopAddressInfoFloor.class); //采购商信息楼层
            mPlatformFloorManager.registerFloor("Purchase_skulist", PurchaseOrderShopInfoFloor.class);//SKU汇总楼层
            mPlatformFloorManager.registerFloor("Purchase_ware_info", PurchaseOrderWareInfoFloor.class);   //订单商品楼层
            mPlatformFloorManager.registerFloor("Purchase_info", PurchaseOrderIdFloor.class); // 订单号楼层
            mPlatformFloorManager.registerFloor("Purchase_price", PurchaseOrderPriceFloor.class);// 订单价格楼层
            mPlatformFloorManager.registerFloor("purchase_contactInfo", PurchaseContactInfoFloor.class);// 采购联系信息楼层
            mPlatformFloorManager.registerFloor("purchase_ware_class", PurchaseOrderWareClassCountFloor.class);// 框型的订单商品汇总数据楼层
            mPlatformFloorManager.registerFloor("gray_with_line_both_sides", CutLineFatFloor.class);// 胖分割线
            mPlatformFloorManager.registerFloor("top_circle_separator", CutLineTopFloor.class);// 顶部圆角分割线
            /**
             * 外部注册的楼层
             */
            OnRegisterFloorListener listener = OpenOrderApiHelper.getOnRegisterFloorListener();
            if (listener != null) {
                HashMap hashMap = listener.getRegisterFloorInfo();
                if (hashMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        // The parser maps these ids to CommonBaseTemplateEntity, but the registry
                        // gets the listener's own value as the floor class; keys and values are
                        // cast unchecked, so a non-String key throws ClassCastException.
                        mPlatformFloorManager.registerFloor((String) entry.getKey(), (Class) entry.getValue());
                    }
                }
            }
        }
    }

    /**
     * Recreates the counter if it is null, so callers always get a usable BidCounter shared by
     * every user of the singleton.
     */
    public BidCounter getCounter() {
        if (bidCounter == null) {
            bidCounter = new BidCounter();
        }
        return bidCounter;
    }

    public void clearCounter() {
        if (bidCounter != null) {
            bidCounter.clearCounter();
        }
    }

    public PurchaseFloorReplacer getReplacer() {
        if (mFloorReplacer == null) {
            mFloorReplacer = new PurchaseFloorReplacer();
        }
        return mFloorReplacer;
    }

    /**
     * Does nothing for a null state, a null array or an empty array. Floors are processed in array
     * order, which decides which template of a repeated bId gets suffix 0.
     */
    public void putTemplate(PurchaseOrderDetailState state, JDJSONArray floorsArray) {
        if (state != null && floorsArray != null && floorsArray.size() > 0) {
            // 已缓存的楼层模板
            Map map = state.getBackUpTemplates();
            for (int index = 0; index < floorsArray.size(); index++) {
                JDJSONObject json = floorsArray.getJSONObject(index);
                BaseTemplateEntity entity = mFloorParser.parseFloorTemplate(json);
                if (entity instanceof BasePurchaseOrderDetailTemplate) {
                    // Order state and btoStatus are copied from any status template with data,
                    // before checkFloorEntity runs and whatever its result.
                    if (entity instanceof PurchaseOrderStatusTemplate) {
                        PurchaseOrderStatusFloorData data = ((PurchaseOrderStatusTemplate) entity).data;
                        if (data != null) {
                            state.getPurchaseOrderInfo().setOrderState(data.orderState);
                            state.getPurchaseOrderInfo().setBtoStatus(data.btoStatus);
                        }
                    }

                    BasePurchaseOrderDetailTemplate template = (BasePurchaseOrderDetailTemplate) entity;
                    // Templates that fail the check are skipped and never reach the map.
                    if (mFloorParser.checkFloorEntity(template)) {
                        /**
                         * 以bId加未被占用的序号作为tId
                         */
                        int count = 0;
                        // Finds the first free suffix: if the map already has "Purchase_info_0"
                        // and "Purchase_info_1", a third Purchase_info template gets tId
                        // "Purchase_info_2", so repeated floors never overwrite each other.
                        while (true) {
                            if (!map.containsKey(template.bId + "_" + count)) {
                                template.tId = (template.bId + "_" + count);
                                map.put(template.tId, template);
                                break;
                            }
                            count++;
                        }
                    }
                } else if ((Object) entity instanceof CommonBaseTemplateEntity) {
                    CommonBaseTemplateEntity commonTemplateEntity = (CommonBaseTemplateEntity) (Object) entity;
                    // Data is read straight from the raw floor JSON rather than from the parsed
                    // entity.
                    JDJSONObject jsonData = json.optJSONObject("data");
                    // Each external floor gets its own otherParam object carrying the purchase
                    // order id.
                    JDJSONObject jsonParam = generateOtherParam(state);
                    commonTemplateEntity.tId = commonTemplateEntity.bId;
                    commonTemplateEntity.mData = jsonData;
                    commonTemplateEntity.otherData = jsonParam;
                    map.put(commonTemplateEntity.tId, commonTemplateEntity);
                }
            }
        }
    }

    /**
     * 构建otherParam
     */
    private JDJSONObject generateOtherParam(PurchaseOrderDetailState state) {
        // Holds only the purchase order id, under the key "purchaseOrderId"; state must be
        // non-null, which putTemplate has already checked.
        JDJSONObject json = new JDJSONObject();
        json.put("purchaseOrderId", state.mPurchaseOrderId);
        return json;
    }
}
