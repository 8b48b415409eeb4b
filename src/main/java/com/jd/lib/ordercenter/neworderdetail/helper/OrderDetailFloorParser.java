/*
 * Maps the floor ids found in order-detail data to template classes, and decides for each parsed
 * floor whether it may be shown. registerTemplateClass fills the inherited mFloorEntityClass map
 * with fixed ids, then adds ids supplied by an external listener, which all share one generic
 * template. checkFloorEntity dispatches on a floor's mId to a check for that type. Most checks
 * only need a non-null data field. Some also change the floor in place: they scale a time, decrypt
 * address fields, or rewrite puppet ids and wrap their data. So each floor should pass through the
 * check exactly once. saveWareInfoList turns a SKU list into a JSON string and posts it on the
 * default EventBus.
 */
package com.jd.lib.ordercenter.neworderdetail.helper;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import com.jd.lib.ordercenter.core.platform.creator.BaseFloorParser;
import com.jd.lib.ordercenter.core.utils.RiskInfoEncrypt;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CommonOtherTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GroupPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.InvoiceInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LogisticsDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.MyTestTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDeliveryInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailGoodDeliveryTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailHuipiTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderIdTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderShipmentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStatusFlowTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PaymentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSaleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PuppetTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ReceiveAddressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopWareInfosTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderAddressFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStatusFloorData;
import com.weltetia.common.entity.CommonBaseTemplateEntity;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.ui.OnRegisterFloorListener;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.lib.puppetlayout.ylayout.PuppetManager;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Floor parser for the order-detail page, typed to BaseTemplateEntity floors, whose id-to-class
 * table lives in BaseFloorParser.
 */
public class OrderDetailFloorParser extends BaseFloorParser<BaseTemplateEntity> {

    /**
     * Built-in ids are put first and external ids after, so an external id equal to a built-in one
     * replaces that id's class with CommonBaseTemplateEntity.
     */
    @Override
    public void registerTemplateClass()
    {
        // myTest and tob_commonOthers are registered here, but checkFloorEntity shows myTest
        // unconditionally and always rejects tob_commonOthers, because it has no case for that id.
        mFloorEntityClass.put("myTest", MyTestTemplate.class);
        mFloorEntityClass.put("tob_orderStatus", OrderStatusTemplate.class); // 订单状态
        mFloorEntityClass.put("huiPiInfo", OrderDetailHuipiTemplate.class); // 回执标签
        mFloorEntityClass.put("deliveryVehicleInfo", OrderDetailGoodDeliveryTemplate.class); // 修改送货时间
        mFloorEntityClass.put("tob_orderProcessInfo", OrderStatusFlowTemplate.class); // 订单流程
        mFloorEntityClass.put("tob_orderDeliveryInfo", OrderDeliveryInfoTemplate.class); // 配送信息
        mFloorEntityClass.put("tob_shopWareInfos", ShopWareInfosTemplate.class); // 商品清单
        mFloorEntityClass.put("invoiceInfo", InvoiceInfoTemplate.class); // 发票信息
        mFloorEntityClass.put("orderDeliveryInfo_cust", LogisticsDynamicTemplate.class);// 物流动态
        mFloorEntityClass.put("tob_orderIdFloor", OrderIdTemplate.class); // 订单两个id
        mFloorEntityClass.put("tob_orderPayment", PaymentTemplate.class); // 付款信息
        mFloorEntityClass.put("tob_orderShipment", OrderShipmentTemplate.class);// 配送信息
        mFloorEntityClass.put("tob_orderAddress", ReceiveAddressTemplate.class);// 地址信息
        mFloorEntityClass.put("tob_warePrice", WarePriceInfoTemplate.class);// 价格信息
        mFloorEntityClass.put("tob_cancelStep", CancelProgressTemplate.class);// 取消进度条
        mFloorEntityClass.put("presaleStep", PreSaleTemplate.class); //预售信息模板
        mFloorEntityClass.put("groupPurchase", GroupPurchaseTemplate.class); //团购信息
        mFloorEntityClass.put("tob_commonOthers", CommonOtherTemplate.class); // 其他
        mFloorEntityClass.put("bpConfig", PuppetTemplate.class);

        // 外部注册的楼层统一使用通用模板
        OnRegisterFloorListener listener = OpenOrderApiHelper.getOnRegisterFloorListener();
        if (listener != null) {
            // The listener's map is raw; only its keys are used, and its values are ignored.
            HashMap floorMap = listener.getRegisterFloorInfo();
            if (floorMap != null) {
                Set<Map.Entry> entrys = floorMap.entrySet();
                // The raw Map cast lets keys of unchecked type be inserted, and every one of them
                // maps to the same generic entity class.
                for (Map.Entry entry : entrys) {
                    ((Map) mFloorEntityClass).put(entry.getKey(), CommonBaseTemplateEntity.class);
                }
            }
        }
    }

    /**
     * 判断楼层是否支持显示
     */
    public boolean checkFloorEntity(BaseOrderDetailTemplate floorDatas, OrderDetailOtherEntity otherDatas) {
        // A null floor or one without an id is never shown, which also keeps the String switch
        // below from receiving null.
        if (floorDatas == null || TextUtils.isEmpty(floorDatas.mId)) {
            return false;
        }
        String templateId = floorDatas.mId;
        // Ids with no case fall to default and return false, and this includes every externally
        // registered id.
        switch (templateId) {
            case "myTest":
                return true;
            case "tob_orderStatus":
                return checkOrderStatusEntity(floorDatas);
            case "huiPiInfo":
                return checkHuiPiStatusEntity(floorDatas);
            case "deliveryVehicleInfo":
                return checkOrderGoodDeliveryEntity(floorDatas);
            case "tob_orderProcessInfo":
                return checkOrderStatusFlowEntity(floorDatas);
            case "tob_orderDeliveryInfo":
                return checkOrderDeliveryInfoEntity(floorDatas);
            case "tob_shopWareInfos":
                // A missing otherDatas yields an empty orderId rather than null; the shop ware
                // check decides on data alone.
                String orderId = otherDatas != null ? otherDatas.orderId : "";
                return checkShopWareInfosEntity(floorDatas, orderId);
            case "invoiceInfo":
                return checkInvoiceInfoEntity(floorDatas);
            // Logistics floors are accepted without any type or content check.
            case "orderDeliveryInfo_cust":
                // 物流动态
                return true;
            case "tob_orderIdFloor":
                // 订单两个id
                return checkOrderIdEntity(floorDatas);
            case "tob_orderPayment":
                // 付款信息
                return checkPaymentEntity(floorDatas);
            case "tob_orderShipment":
                // 承运商楼层
                return checkOrderShipmentEntity(floorDatas);
            case "tob_orderAddress":
                // 地址信息
                return checkAddressEntity(floorDatas, otherDatas);
            case "tob_warePrice":
                // 价格信息
                return checkWarePriceInfoEntity(floorDatas);
            case "tob_cancelStep":
                return checkCancelProgress(floorDatas);
            case "presaleStep": //预售信息
                return checkPreSaleEntity(floorDatas);
            case "groupPurchase": //团购信息
                return checkPurchaseEntity(floorDatas);
            case "bpConfig":
                return checkPuppetEntity(floorDatas);
            default:
                break;
        }
        return false;
    }

    private boolean checkOrderStatusFlowEntity(BaseOrderDetailTemplate floorDatas) {
        // Each check guards with instanceof, so a floor whose id does not match its parsed class
        // is rejected instead of causing a ClassCastException.
        if (floorDatas instanceof OrderStatusFlowTemplate) {
            OrderStatusFlowTemplate template = (OrderStatusFlowTemplate) floorDatas;
            return template.data != null;
        }
        return false;
    }

    private boolean checkOrderGoodDeliveryEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof OrderDetailGoodDeliveryTemplate) {
            OrderDetailGoodDeliveryTemplate template = (OrderDetailGoodDeliveryTemplate) floorDatas;
            return template.data != null;
        }
        return false;
    }

    /**
     * Only the class is tested, so a group-purchase floor with null data is still accepted.
     */
    private boolean checkPurchaseEntity(BaseOrderDetailTemplate floorDatas) {//团购
        if (floorDatas instanceof GroupPurchaseTemplate) {
            return true;
        }
        return false;
    }

    /**
     * Like the group-purchase check, this accepts the floor by class alone, whatever its content.
     */
    private boolean checkPreSaleEntity(BaseOrderDetailTemplate floorDatas) { //预售相关
        if (floorDatas instanceof PreSaleTemplate) {
            return true;
        }
        return false;
    }

    private boolean checkCancelProgress(BaseOrderDetailTemplate floorDatas) { //取消进度条
        if (floorDatas instanceof CancelProgressTemplate) {
            CancelProgressTemplate template = (CancelProgressTemplate) floorDatas;
            // Besides non-null data, the first progress text must be non-empty, or the progress
            // floor is hidden.
            return template.data != null && !TextUtils.isEmpty(template.data.firstProgressText);
        }
        return false;
    }

    private boolean checkPuppetEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof PuppetTemplate) {
            PuppetTemplate template = ((PuppetTemplate) floorDatas);
            // When both style fields are set, the ids are rewritten; for example, styleId "a" and
            // styleVersion "3" give tId "a_3", and mId becomes "order_detail_bpConfig".
            if(!TextUtils.isEmpty(template.styleId) && !TextUtils.isEmpty(template.styleVersion)){
                template.tId = template.styleId + "_" + template.styleVersion;
                template.mId = "order_detail_bpConfig";
            }
            // The original data is nested under a "data" key before any validation, so even a
            // rejected floor keeps the wrapped form, and a second call would wrap it again.
            JDJSONObject jsonObject = new JDJSONObject();
            jsonObject.put("data",template.data);
            template.data = jsonObject;
            if(TextUtils.isEmpty(template.styleId)){
                return false;
            }
            if(TextUtils.isEmpty(template.styleVersion)){
                return false;
            }
            if(TextUtils.isEmpty(template.tId)){
                return false;
            }
            // The floor is shown only if PuppetManager reports a template for this style id and
            // version, checked with the application context.
            boolean isHas = PuppetManager.getInstance().hasTemplate(OpenApiHelper.getIApplicationContext().getApplicationContext(), template.styleId, template.styleVersion);
            if(!isHas){
                return isHas;
            }
            return true;
        }
        return false;
    }

    private boolean checkOrderIdEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof OrderIdTemplate) {
            OrderIdTemplate template = (OrderIdTemplate) floorDatas;
            return template.data != null;
        }
        return false;
    }

    private boolean checkOrderDeliveryInfoEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof OrderDeliveryInfoTemplate) {
            OrderDeliveryInfoTemplate template = (OrderDeliveryInfoTemplate) floorDatas;
            return template.data != null;
        }
        return false;
    }

    private boolean checkPaymentEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof PaymentTemplate) {
            PaymentTemplate template = (PaymentTemplate) floorDatas;
            return template.data != null;
        }
        return false;
    }

    private boolean checkAddressEntity(BaseOrderDetailTemplate floorDatas, OrderDetailOtherEntity otherDatas) {
        if (floorDatas instanceof ReceiveAddressTemplate) {
            OrderAddressFloorData data = ((ReceiveAddressTemplate) floorDatas).data;
            // The floor needs data, otherDatas, and at least one of name, mobile or address; for
            // example, only a mobile number is enough.
            if (data != null && otherDatas != null
                    && (!TextUtils.isEmpty(data.customerName) || !TextUtils.isEmpty(data.mobile) || !TextUtils.isEmpty(data.address))) {
                // When the risk flag does not mark the fields as encrypted, they are used exactly
                // as received.
                if (!RiskInfoEncrypt.isRiskInfoEncrypt(data.isRiskInfoEncrypt)) {
                    return true;
                }
                try {
                    // Only address and customerName are decrypted, in place, with
                    // DesCommonUtils.key; mobile is left as received.
                    data.address = DesCommonUtils.decryptForDesCbc(data.address, DesCommonUtils.key);
                    data.customerName = DesCommonUtils.decryptForDesCbc(data.customerName, DesCommonUtils.key);
                    return true;
                } catch (Exception e) {
                    if (OKLog.D) {
                        e.printStackTrace();
                    }
                    // If either decryption throws, both fields are cleared and the method falls
                    // through to false, so no undecrypted text remains and the floor is hidden.
                    data.address = "";
                    data.customerName = "";
                }
            }
        }
        return false;
    }

    private boolean checkOrderStatusEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof OrderStatusTemplate) {
            OrderStatusFloorData data = ((OrderStatusTemplate) floorDatas).data;
            if (data != null) {
                // The value is scaled by 1000 in place, so 120 becomes 120000; running this check
                // twice on the same floor would scale it twice.
                data.remainingPaymentTime *= 1000;
            }
            return data != null;
        }
        return false;
    }

    private boolean checkHuiPiStatusEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof OrderDetailHuipiTemplate) {
            OrderDetailHuipiTemplate data = ((OrderDetailHuipiTemplate) floorDatas);
            return data.data != null;
        }
        return false;
    }

    private boolean checkOrderShipmentEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof OrderShipmentTemplate) {
            return ((OrderShipmentTemplate) floorDatas).data != null;
        }
        return false;
    }

    private boolean checkWarePriceInfoEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof WarePriceInfoTemplate) {
            return ((WarePriceInfoTemplate) floorDatas).data != null;
        }
        return false;
    }

    private boolean checkInvoiceInfoEntity(BaseOrderDetailTemplate floorDatas) {
        if (floorDatas instanceof InvoiceInfoTemplate) {
            return ((InvoiceInfoTemplate) floorDatas).data != null;
        }
        return false;
    }

    private boolean checkShopWareInfosEntity(BaseOrderDetailTemplate floorDatas, String orderId) {
        if (floorDatas instanceof ShopWareInfosTemplate) {
            ShopWareInfosTemplate template = (ShopWareInfosTemplate) floorDatas;
            // orderId plays no part in the result; only the presence of data matters.
            return template.data != null;
        }
        return false;
    }

    /**
     * Null or empty lists post nothing. Otherwise each SKU becomes one JSON object with fixed
     * keys, and the same venderName is copied into every entry.
     */
    private void saveWareInfoList(List<SimpleWareInfo> skuList, String orderId, String venderName) {
        if (skuList == null || skuList.size() == 0) {
            return;
        }
        JDJSONArray jsonArray = new JDJSONArray();
        for (SimpleWareInfo wareInfo : skuList) {
            JDJSONObject jsonObject = new JDJSONObject();
            jsonObject.put("wareId", wareInfo.wareId);
            jsonObject.put("buyCount", wareInfo.buyCount);
            jsonObject.put("serviceFeePrice", wareInfo.serviceFeePrice);
            jsonObject.put("serviceFeePriceTotal", wareInfo.serviceFeePriceTotal);
            jsonObject.put("skuRealWeight", wareInfo.skuRealWeight);
            jsonObject.put("feeCurrencySymbol", wareInfo.feeCurrencySymbol);
            jsonObject.put("venderName", venderName);
            jsonObject.put("imageUrl", wareInfo.imageUrl);
            jsonObject.put("unit", wareInfo.unit);
            jsonObject.put("categoryLevel4", wareInfo.categoryLevel4);
            jsonObject.put("maoZhong", wareInfo.maoZhong);
            jsonObject.put("chePiZhong", wareInfo.chePiZhong);
            jsonObject.put("baoZhuangZhong", wareInfo.baoZhuangZhong);
            jsonArray.add(jsonObject);
        }
        // The whole array is sent as one string, tagged "od_save_ware_info" and paired with
        // orderId, to subscribers of NewOrderDetailEvent on the default bus.
        String sku = jsonArray.toJSONString();
        EventBus.getDefault().post(new NewOrderDetailEvent("od_save_ware_info", sku, orderId));
    }
}
