/*
 * Adapts order detail data for button actions. applyButtonUrl swaps in the latest URL from
 * OrderInfo for certain button label ids. The two parse methods turn a button's JSON payload into
 * a refund or urge entity by converting it to a string and back with the registered JsonParser.
 * When parsing gives nothing, they fall back to fields copied from the order held by
 * OrderDetailContext.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;
import com.jd.lib.ordercenter.core.bean.UrgeOrderBusinessEntity;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.FlagUtils;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.weltetia.common.entity.DesCommonUtils;

public final class OrderActionHelper {

    /**
     * 应用按钮点击的时候的url(新获取得到的url)
     */
    public static void applyButtonUrl(OrderButtonEntity entity, OrderInfo orderInfo) {
        if (entity != null && orderInfo != null) {
            // Only label ids 5000 and 7000 are rewritten; other buttons keep their URL.
            switch (entity.showLabelId) {
                case 5000:
                    //再次购买
                    if (!TextUtils.isEmpty(orderInfo.newBuyAgainUrl)) {
                        entity.url = orderInfo.newBuyAgainUrl;
                    }
                    break;
                case 7000:
                    //换修订单
                    if (!TextUtils.isEmpty(orderInfo.repairUrl)) {
                        entity.url = orderInfo.repairUrl;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将json对象转换为业务实体对象
     */
    public static ApplyForRefundBusinessEntity parseRefundEntity(JDJSONObject jsonObject, OrderDetailContext orderDetailContext) {
        ApplyForRefundBusinessEntity refundEntity = null;
        // The parser comes from the module registry and may be absent, in which case the fallback
        // below is used.
        JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
        if (jsonParser != null && jsonObject != null) {
            // Converts the JSON object to a string and parses that into the entity class.
            refundEntity = jsonParser.fromJson(jsonParser.toJson(jsonObject), ApplyForRefundBusinessEntity.class);
        }
        // A missing parser, null JSON or a failed parse all lead here, so this method never
        // returns null.
        if (refundEntity == null) {
            refundEntity = new ApplyForRefundBusinessEntity();
            // With order info missing, the entity keeps only its default field values.
            if (!orderDetailContext.isOrderInfoMissing()) {
                refundEntity.mobile = orderDetailContext.getOrderInfo().mobile;
                refundEntity.cancelOrderTag = orderDetailContext.getOrderInfo().cancelOrderMaiDian;
                refundEntity.canEditRefundInfo = orderDetailContext.getOrderInfo().canEditRefundInfo;
                refundEntity.encryptMobile = orderDetailContext.getOrderInfo().encryptMobile;
                refundEntity.customerName = orderDetailContext.getOrderInfo().customerName;
                refundEntity.isReqCustoms = orderDetailContext.getOrderInfo().isReqCustoms;
                refundEntity.isDuoBaoDao = orderDetailContext.getOrderInfo().isDuoBaoDao;
                refundEntity.customsOrder = orderDetailContext.getOrderInfo().customsOrder;
            }
        } else {
            // Decryption applies only to entities parsed from JSON and only when the context flag
            // is set; the fallback path copies customerName as is.
            if (orderDetailContext.others != null && FlagUtils.isTrue(orderDetailContext.others.isRiskInfoEncrypt)) {
                //解密
                try {
                    refundEntity.customerName = DesCommonUtils.decryptThreeDESECB(refundEntity.customerName, DesCommonUtils.key);
                } catch (Exception e) {
                    // If decryption throws, the name is blanked instead of showing the raw value.
                    refundEntity.customerName = "";
                }
            }
        }
        return refundEntity;
    }

    /**
     * 将json对象转换为业务实体对象
     * <p>
     * 业务需要从订单信息中获得venderId与btnId，其余信息没有保存
     */
    public static UrgeOrderBusinessEntity parseUrgeEntity(JDJSONObject jsonObject, OrderDetailContext orderDetailContext) {
        UrgeOrderBusinessEntity urgeEntity = null;
        JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
        // Uses the same string round-trip as parseRefundEntity.
        if (jsonObject != null && jsonParser != null) {
            urgeEntity = jsonParser.fromJson(jsonParser.toJson(jsonObject), UrgeOrderBusinessEntity.class);
        }
        if (urgeEntity == null) {
            // Unlike the refund entity, this returns null when parsing fails and order info is
            // missing, so callers must check for null.
            if (!orderDetailContext.isOrderInfoMissing()) {
                urgeEntity = new UrgeOrderBusinessEntity();
                urgeEntity.venderId = orderDetailContext.getOrderInfo().venderId;
                urgeEntity.urgeOrderBtn = orderDetailContext.getOrderInfo().urgeOrderBtn;
            }
        }
        return urgeEntity;
    }

}
