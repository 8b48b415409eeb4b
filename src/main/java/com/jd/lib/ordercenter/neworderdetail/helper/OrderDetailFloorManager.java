/*
 * Registers the order-detail floor types by key, and turns a server JSON array of floors into
 * templates stored in the page state. A lazily created singleton owns a BidCounter, a
 * FloorReplacer and a floor parser. registerFloors fills the inherited platform manager with the
 * built-in classes, then with any classes supplied by the external listener. putTemplate walks the
 * floor array twice. The first pass gathers shared order facts into an OrderDetailOtherEntity and
 * copies them onto the state; the second checks each floor against those facts, stores it in the
 * state's backup template map, and has saveCommonInfo record group, vendor and price data.
 */
package com.jd.lib.ordercenter.neworderdetail.helper;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import com.jd.lib.ordercenter.core.platform.creator.BasePlatformFloorManager;
import com.jd.lib.ordercenter.neworderdetail.engine.NewOrderDetailState;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floors.AmountItemFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CancelProgressFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ContactInformationFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineBottomFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineCardFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineFatFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineLeftFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineThinFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineTopFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.GroupPurchaseFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.LogisticsDynamicFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.MyTestFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderDeliveryInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderDetailGoodsDeliveryFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderDetailHuiPIFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderIdFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderShipmentFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderStatusFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderStatusFlowFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PaymentFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PreSaleFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PreSalePriceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PuppetFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ReceiveAddressFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ShopInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.StringFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.TipFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WarePriceInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CommonOtherTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GroupPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderIdTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ReceiveAddressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopWareInfosTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.GroupPurchaseFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ShopWareInfosFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.WarePriceInfoFloorData;
import com.weltetia.common.entity.CommonBaseTemplateEntity;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.ui.OnRegisterFloorListener;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 模板管理类
 */
public class OrderDetailFloorManager extends BasePlatformFloorManager {

    /**
     * Volatile so that a thread which sees a non-null reference in the unlocked check of
     * getInstance also sees the fully constructed manager.
     */
    private static volatile OrderDetailFloorManager mInstance;

    private BidCounter mBidCounter = new BidCounter();

    private OrderDetailFloorParser mFloorParser = new OrderDetailFloorParser();

    private FloorReplacer mFloorReplacer = new FloorReplacer();

    /**
     * Double-checked locking: once the instance exists, the outer null test skips the lock. The
     * inner test inside the class lock stops two threads that both saw null from building two
     * instances.
     */
    public static OrderDetailFloorManager getInstance() {
        if (mInstance == null) {
            synchronized (OrderDetailFloorManager.class) {
                if (mInstance == null) {
                    mInstance = new OrderDetailFloorManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to get the manager; the base class is keyed with the
     * page identifier passed to super.
     */
    private OrderDetailFloorManager() {
        super("order_detail");
    }

    @Override
    public void registerFloors() {
        if (mPlatformFloorManager != null) {
            mPlatformFloorManager.registerFloor("myTest", MyTestFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderStatus", OrderStatusFloor.class);
            mPlatformFloorManager.registerFloor("huiPiInfo", OrderDetailHuiPIFloor.class);
            mPlatformFloorManager.registerFloor("deliveryVehicleInfo", OrderDetailGoodsDeliveryFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderDeliveryInfo", OrderDeliveryInfoFloor.class);
            mPlatformFloorManager.registerFloor("shopInfo", ShopInfoFloor.class);
            mPlatformFloorManager.registerFloor("wareInfo", WareInfoFloor.class);
            mPlatformFloorManager.registerFloor("contactInfo", ContactInformationFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderIdFloor", OrderIdFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderPayment", PaymentFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderShipment", OrderShipmentFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderAddress", ReceiveAddressFloor.class);
            mPlatformFloorManager.registerFloor("tob_warePrice", WarePriceInfoFloor.class);
            mPlatformFloorManager.registerFloor("orderDeliveryInfo_cust", LogisticsDynamicFloor.class);
            mPlatformFloorManager.registerFloor("tob_cancelStep", CancelProgressFloor.class);
            mPlatformFloorManager.registerFloor("groupPurchase", GroupPurchaseFloor.class);
            mPlatformFloorManager.registerFloor("tob_orderProcessInfo", OrderStatusFlowFloor.class);
            mPlatformFloorManager.registerFloor("order_detail_string_sub", StringFloor.class);
            mPlatformFloorManager.registerFloor("order_detail_ware_price_sub", AmountItemFloor.class);
            mPlatformFloorManager.registerFloor("order_detail_tip_sub", TipFloor.class);
            mPlatformFloorManager.registerFloor("line", CutLineThinFloor.class);
            mPlatformFloorManager.registerFloor("gray_with_line_both_sides", CutLineFatFloor.class);
            mPlatformFloorManager.registerFloor("white_line_L", CutLineLeftFloor.class);
            mPlatformFloorManager.registerFloor("list_separator_line", CutLineCardFloor.class);
            mPlatformFloorManager.registerFloor("top_circle_separator", CutLineTopFloor.class);
            mPlatformFloorManager.registerFloor("red_shadow_end", CutLineBottomFloor.class);
            mPlatformFloorManager.registerFloor("order_detail_pre_sale_price_sub", PreSalePriceFloor.class);
            mPlatformFloorManager.registerFloor("presaleStep", PreSaleFloor.class);
            mPlatformFloorManager.registerFloor("order_detail_bpConfig", PuppetFloor.class);
            // 注册外部楼层
            OnRegisterFloorListener onRegisterFloorListener = OpenOrderApiHelper.getOnRegisterFloorListener();
            if (onRegisterFloorListener != null) {
                HashMap registerFloorInfo = onRegisterFloorListener.getRegisterFloorInfo();
                if (registerFloorInfo != null) {
                    // The listener map is raw, so each key must be a String and each value a
                    // Class. Otherwise the casts throw ClassCastException and the remaining
                    // entries are not registered.
                    for (Map.Entry entry : (Set<Map.Entry>) registerFloorInfo.entrySet()) {
                        mPlatformFloorManager.registerFloor((String) entry.getKey(), (Class) entry.getValue());
                    }
                }
            }
        }
    }

    /**
     * Returns the shared counter and creates a new one only when the field is null, so callers
     * never receive null.
     */
    public BidCounter getCounter() {
        if (mBidCounter == null) {
            mBidCounter = new BidCounter();
        }
        return mBidCounter;
    }

    /**
     * Resets the counter through its own clearCounter; a null field is skipped rather than
     * created.
     */
    public void clearCounter() {
        if (mBidCounter != null) {
            mBidCounter.clearCounter();
        }
    }

    /**
     * Same lazy pattern as getCounter: the replacer is recreated only when the field is null.
     */
    public FloorReplacer getReplacer() {
        if (mFloorReplacer == null) {
            mFloorReplacer = new FloorReplacer();
        }
        return mFloorReplacer;
    }

    /**
     * Does nothing when state, floorData or the state's backup map is null, or when floorData is
     * empty. The first loop must finish before the second, because checkFloorEntity in the second
     * loop gets the entity filled from every floor, whatever the order of floors in the array.
     */
    public void putTemplate(NewOrderDetailState state, JDJSONArray floorData) {
        if (state != null && floorData != null) {
            Map hashMap = state.getBackUpTemplates();
            if (!floorData.isEmpty() && hashMap != null) {
                // Gathers fields spread across several floors. When a floor type appears more than
                // once, the later floor's values overwrite the earlier ones.
                OrderDetailOtherEntity orderDetailOtherEntity = new OrderDetailOtherEntity();
                int mSize = floorData.size();
                for (int i = 0; i < mSize; i++) {
                    JDJSONObject jsonObject = floorData.getJSONObject(i);
                    // Templates parsed here are only read for their data and then dropped. The
                    // second loop parses the same JSON again, so the map receives new instances.
                    BaseTemplateEntity template = mFloorParser.parseFloorTemplate(jsonObject);
                    if (template instanceof CommonOtherTemplate) {
                        orderDetailOtherEntity.Buttons = ((CommonOtherTemplate) template).data.Buttons;
                        orderDetailOtherEntity.individuation = ((CommonOtherTemplate) template).data.individuation;
                    } else if (template instanceof OrderStatusTemplate) {
                        orderDetailOtherEntity.orderType = ((OrderStatusTemplate) template).data.orderType;
                        orderDetailOtherEntity.orderStatus = NetworkUtils.parseInt(((OrderStatusTemplate) template).data.orderStatusId);
                        orderDetailOtherEntity.autoConfirmStartTime = ((OrderStatusTemplate) template).data.outStoreTime;
                        orderDetailOtherEntity.payTime = ((OrderStatusTemplate) template).data.payTime;
                        orderDetailOtherEntity.selfMention = ((OrderStatusTemplate) template).data.selfMention;
                    } else if (template instanceof OrderIdTemplate) {
                        orderDetailOtherEntity.orderId = ((OrderIdTemplate) template).data.orderId;
                    } else if (template instanceof ReceiveAddressTemplate) {
                        // Address fields pass through unchanged here; only customerName is
                        // transformed, after this loop.
                        orderDetailOtherEntity.encryptMobile = ((ReceiveAddressTemplate) template).data.encryptMobile;
                        orderDetailOtherEntity.isRiskInfoEncrypt = ((ReceiveAddressTemplate) template).data.isRiskInfoEncrypt;
                        orderDetailOtherEntity.mobile = ((ReceiveAddressTemplate) template).data.mobile;
                        orderDetailOtherEntity.customerName = ((ReceiveAddressTemplate) template).data.customerName;
                    } else if (template instanceof ShopWareInfosTemplate) {
                        // Only a floor with a non-empty ware list produces ware info. Each ware
                        // becomes a flat JSON object that also carries the floor's shopName under
                        // venderName and its shopIcon under shopUrl.
                        if (((ShopWareInfosTemplate) template).data.wareInfoDTOList != null && ((ShopWareInfosTemplate) template).data.wareInfoDTOList.size() > 0) {
                            JDJSONArray array = new JDJSONArray();
                            for (SimpleWareInfo entity : ((ShopWareInfosTemplate) template).data.wareInfoDTOList) {
                                JDJSONObject mObject = new JDJSONObject();
                                mObject.put("wareId", entity.wareId);
                                mObject.put("wareName", entity.wareName);
                                mObject.put("buyCount", entity.buyCount);
                                mObject.put("serviceFeePrice", entity.serviceFeePrice);
                                mObject.put("serviceFeePriceTotal", entity.serviceFeePriceTotal);
                                mObject.put("skuRealWeight", entity.skuRealWeight);
                                mObject.put("feeCurrencySymbol", entity.feeCurrencySymbol);
                                mObject.put("venderName", ((ShopWareInfosTemplate) template).data.shopName);
                                mObject.put("shopUrl", ((ShopWareInfosTemplate) template).data.shopIcon);
                                mObject.put("imageUrl", entity.imageUrl);
                                mObject.put("unit", entity.unit);
                                mObject.put("categoryLevel4", entity.categoryLevel4);
                                mObject.put("maoZhong", entity.maoZhong);
                                mObject.put("chePiZhong", entity.chePiZhong);
                                mObject.put("baoZhuangZhong", entity.baoZhuangZhong);
                                mObject.put("unitPrice", entity.unitPrice);
                                mObject.put("jdPriceShow", entity.jdPriceShow);
                                mObject.put("specification", entity.specification);
                                mObject.put("jingZhong", entity.jingZhong);
                                array.add(mObject);
                            }
                            // The built array is turned into a string and parsed again before it
                            // goes to the state. Every ware floor that has items makes this call,
                            // each with only its own wares.
                            state.setWareInfo(JDJSONArray.parseArray(array.toJSONString()));
                        }
                    }
                }
                // Copied unconditionally, so these state fields are overwritten even when no
                // order-status floor was present.
                state.autoConfirmStartTime = orderDetailOtherEntity.autoConfirmStartTime;
                state.payTime = orderDetailOtherEntity.payTime;
                state.selfMention = orderDetailOtherEntity.selfMention;
                // Without an individuation block, the delivery-vehicle fields keep their earlier
                // values.
                if (orderDetailOtherEntity.individuation != null) {
                    state.deliveryVehicleMark = orderDetailOtherEntity.individuation.deliveryVehicleMark;
                    state.deliveryVehicleTitle = orderDetailOtherEntity.individuation.deliveryVehicleTitle;
                    state.deliveryVehicleIcon = orderDetailOtherEntity.individuation.deliveryVehicleIcon;
                }
                // 订单信息
                state.getOrderInfo().orderInfoButtons = orderDetailOtherEntity.Buttons;
                // The status floor's raw orderType is converted with NetworkUtils.parseInt here;
                // orderStatus was converted the same way in the first loop.
                state.getOrderInfo().orderType = NetworkUtils.parseInt(orderDetailOtherEntity.orderType);
                state.getOrderInfo().encryptMobile = orderDetailOtherEntity.encryptMobile;
                state.getOrderInfo().isRiskInfoEncrypt = orderDetailOtherEntity.isRiskInfoEncrypt;
                state.getOrderInfo().mobile = orderDetailOtherEntity.mobile;
                state.getOrderInfo().customerName = orderDetailOtherEntity.customerName;
                state.getOrderInfo().payTypeCode = orderDetailOtherEntity.payTypeCode;
                // This price is set before the second loop; a ware-price floor that passes the
                // check later replaces it in saveCommonInfo.
                state.getOrderInfo().price = orderDetailOtherEntity.price;
                state.getOrderInfo().orderStatusId = orderDetailOtherEntity.orderStatus;
                // A non-empty customer name is treated as DES-CBC ciphertext and replaced by its
                // decryption. If decryption throws, the name becomes an empty string; null or
                // empty input keeps the raw value set above.
                if (orderDetailOtherEntity.customerName != null && !orderDetailOtherEntity.customerName.isEmpty()) {
                    try {
                        state.getOrderInfo().customerName = DesCommonUtils.decryptForDesCbc(orderDetailOtherEntity.customerName, DesCommonUtils.key);
                    } catch (Exception e) {
                        e.printStackTrace();
                        state.getOrderInfo().customerName = "";
                    }
                }
                for (int i = 0; i < mSize; i++) {
                    JDJSONObject jsonObject = floorData.getJSONObject(i);
                    BaseTemplateEntity template = mFloorParser.parseFloorTemplate(jsonObject);
                    if (template instanceof BaseOrderDetailTemplate) {
                        // Only floors that checkFloorEntity accepts for this order are stored and
                        // passed to saveCommonInfo.
                        if (mFloorParser.checkFloorEntity((BaseOrderDetailTemplate) template, orderDetailOtherEntity)) {
                            // 同一 bId 的楼层依次编号，避免覆盖
                            int count = 0;
                            // Probes suffixes from 0 upward. Two floors with bId shopInfo become
                            // shopInfo_0 and shopInfo_1; if shopInfo_0 is already in the map from
                            // an earlier call, the first new one takes shopInfo_1.
                            while (hashMap.containsKey(((BaseOrderDetailTemplate) template).bId + "_" + count)) {
                                count++;
                            }
                            ((BaseOrderDetailTemplate) template).tId = ((BaseOrderDetailTemplate) template).bId + "_" + count;
                            // tId is also the map key, so a template can be found by its own tId.
                            hashMap.put(((BaseOrderDetailTemplate) template).tId, template);
                            saveCommonInfo(state, (BaseOrderDetailTemplate) template);
                        }
                    } else if ((Object) template instanceof CommonBaseTemplateEntity) {
                        CommonBaseTemplateEntity commonTemplate = (CommonBaseTemplateEntity) (Object) template;
                        JDJSONObject dataObject = jsonObject.optJSONObject("data");
                        JDJSONObject otherParam = generateOtherParam(state);
                        commonTemplate.tId = commonTemplate.bId;
                        commonTemplate.mData = dataObject;
                        commonTemplate.otherData = otherParam;
                        hashMap.put(commonTemplate.tId, commonTemplate);
                    }
                }
            }
        }
    }

    /**
     * Builds the extra parameters for generic floors from the state's orderId and ware list. The
     * list is written to a JSON string and parsed back into an array, so the floor receives JSON
     * values rather than the state's own list objects.
     */
    private JDJSONObject generateOtherParam(NewOrderDetailState state) {
        JDJSONObject jdjsonObject = new JDJSONObject();
        jdjsonObject.put("orderId", state.orderId);
        jdjsonObject.put("wareInfoList", JDJSON.parseArray(JDJSON.toJSONString(state.wareInfoList)));
        return jdjsonObject;
    }

    /**
     * 另存一些模板中的公共信息
     *
     * @param template
     */
    public void saveCommonInfo(NewOrderDetailState state, BaseOrderDetailTemplate template) {
        // 拼团信息
        if (template instanceof GroupPurchaseTemplate) {
            // Group-purchase floors supply the share and business types; a floor with null data
            // leaves the order info unchanged.
            GroupPurchaseFloorData data = ((GroupPurchaseTemplate) template).data;
            if (data != null) {
                OrderInfo orderInfo = state.getOrderInfo();
                orderInfo.shareType = data.shareType;
                orderInfo.businessType = data.businessType;
            }
        }
        // 商家信息
        if (template instanceof ShopWareInfosTemplate) {
            // The vendor id is taken from the ware floor; with several such floors, the last
            // accepted one wins.
            ShopWareInfosFloorData shopWareInfos = ((ShopWareInfosTemplate) template).data;
            if (shopWareInfos != null) {
                state.getOrderInfo().venderId = shopWareInfos.venderId;
            }
        }
        // The price from the accepted ware-price floor overrides the value copied from the entity
        // in putTemplate, because this runs in the second loop, after that copy.
        if (template instanceof WarePriceInfoTemplate) {
            WarePriceInfoFloorData data = ((WarePriceInfoTemplate) template).data;
            if (data != null) {
                state.getOrderInfo().price = data.price;
            }
        }
    }
}
