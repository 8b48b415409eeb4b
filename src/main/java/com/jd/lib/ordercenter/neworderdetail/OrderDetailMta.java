/*
 * Sends the order detail page's exposure tracking events through BaseMta's sendExpoData. The
 * static report methods build one underscore-joined parameter string from CommonParam or
 * OrderDetailContext fields and send it through a shared instance. reportButtonExpo chooses the
 * event id from a bottom button's showLabelId. reportOrderStatusPv sends at most once per armed
 * flag. reportFloorAbnormity also reports the floor list as an exception. Every static method
 * returns without sending when its required argument is null.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.bean.UrgeOrderBusinessEntity;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.core.mta.BaseMta;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;

import java.util.Map;

public final class OrderDetailMta extends BaseMta {
    // 静态上报方法借用的实例（BaseMta 的曝光方法是实例方法）
    private static final OrderDetailMta SHARED = new OrderDetailMta();
    // 楼层曝光去重，页面刷新时清空
    private final DedupTracker floorMta = new DedupTracker();

    /**
     * Gives out the live tracker, not a copy, so callers that mark or clear floors share this
     * instance's dedup state.
     */
    public DedupTracker getFloorMta() {
        return floorMta;
    }

    /**
     * type 是埋点类型（10 为曝光），都按曝光上报
     */
    public void sendExposureData(Context context, int type, String eventId, String eventParam) {
        // The type argument is never read, so every call becomes a plain exposure event whatever
        // type is passed.
        sendExpoData(context, eventId, eventParam);
    }



    /**
     * 订单详情-底部button埋点
     */
    public static void reportButtonExpo(Context context, OrderButtonEntity button, CommonParam bizParam, UrgeOrderBusinessEntity urgeOrderBusiness) {
        // The button and bizParam are read in every reporting branch, so a null in either ends the
        // call with nothing sent. urgeOrderBusiness may be null, because only the 8000 case reads
        // it.
        if (button == null || bizParam == null) {
            return;
        }
        // Unknown label ids reach default and send nothing. 1000 and 1001 share one cancel event,
        // so both give a string such as "statusId_orderId_label_tag" built from the order status,
        // the order id, the button's showLabel and the cross-category tag.
        switch (button.showLabelId) {
            case 1000:
            case 1001: {
                String pin = bizParam.getOrderId();
                String tag = bizParam.getCrossCategoryAB();
                SHARED.sendExpoData(context, "Orderdetail_CancelExpo_New", bizParam.getOrderStatusId() + "_" + pin + "_" + button.showLabel + "_" + tag);
            }
            break;
            case 2000: {
                String pin = bizParam.getOrderId();
                SHARED.sendExpoData(context, "Orderdetail_PayExpo_New", pin + "_" + bizParam.getOrderType() + "_" + bizParam.getSendPay());
            }
            break;
            case 5000: {
                String pin = bizParam.getOrderId();
                SHARED.sendExpoData(context, "Orderdetail_BuyAgainExpo_New", bizParam.getOrderStatusId() + "_" + pin);
            }
            break;
            case 7000:
                // The literal "_O_NULL_" sits between the repair AB value and the order id, so the
                // result reads like "ab_O_NULL_orderId_label".
                SHARED.sendExpoData(context, "Orderdetail_RepairRefundExpo_New", bizParam.getRepairAB() + "_O_NULL_" + bizParam.getOrderId() + "_" + button.showLabel);
                break;
            case 6000: {
                String pin = bizParam.getOrderId();
                String tag = button.showLabel;
                SHARED.sendExpoData(context, "Orderdetail_CommentsShareExpo_New", pin + "_" + tag);
            }
            break;
            case 8000:
                // This urge-order exposure is sent only when the urge entity exists and its button
                // flag is exactly "0". Otherwise label 8000 sends nothing.
                if (null != urgeOrderBusiness && "0".equals(urgeOrderBusiness.urgeOrderBtn)) {
                    // Order types 22 and 25 use the separate "POP" event id. All other types share
                    // the plain PressOrderPV event, and both carry the same "statusId_orderId"
                    // value.
                    if (22 == bizParam.getOrderType() || 25 == bizParam.getOrderType()) {
                        SHARED.sendExpoData(context, "Orderdetail_PressOrderPVPOP_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
                    } else {
                        SHARED.sendExpoData(context, "Orderdetail_PressOrderPV_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
                    }
                }
                break;
            case 9000: {
                String pin = bizParam.getOrderId();
                SHARED.sendExpoData(context, "Orderdetail_OrderEditExpo_New", bizParam.getOrderStatusId() + "_" + pin);
            }
            break;
            case 11000:
                SHARED.sendExpoData(context, "Orderdetail_InStockFirstExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
                break;
            case 12000: {
                SHARED.sendExpoData(context, "Orderdetail_InviteFriendsExpo_New", bizParam.getOrderId() + "_" + bizParam.getSendPay() + "_" + bizParam.getOrderBusinessType());
            }
            break;
            case 13000: {
                SHARED.sendExpoData(context, "Orderdetail_ToConcentratedTransportationExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
            }
            break;

            case 14000: {
                SHARED.sendExpoData(context, "Orderdetail_DelayDeliveryExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId() + "_" + bizParam.getOrderType() + "_" + bizParam.getSendPay());
            }
            break;
            default:
                break;
        }
    }

    /**
     * 更多曝光埋点
     */
    public static void reportMoreExpo(Context context, CommonParam bizParam) {
        // Sends "orderId_orderType_sendPay" under the More event id.
        if (bizParam == null) return;
        SHARED.sendExpoData(context, "Orderdetail_MoreExpo_New", bizParam.getOrderId() + "_" + bizParam.getOrderType() + "_" + bizParam.getSendPay());
    }

    /**
     * 分享快递单埋点
     * <p>
     * 订单状态_订单号_分享的图片类型
     */
    public static void reportShareExpo(Context context, CommonParam bizParam) {
        if (bizParam == null) return;
        SHARED.sendExpoData(context, "Orderdetail_ShareOrderExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId() + "_" + bizParam.getShareUrlType());
    }

    /**
     * 商品推荐曝光埋点
     */
    public static void reportRecommendExpo(Context context, CommonParam bizParam) {
        if (bizParam == null) return;
        // Unlike the other reports, the value here is only the order status id, with no order id
        // appended.
        SHARED.sendExpoData(context, "OrderDetail_RecommendExpo_New", bizParam.getOrderStatusId());
    }

    /**
     * 添加到微信卡包结果埋点
     */
    public static void reportWechatPurseExpo(Context context, CommonParam bizParam, String result) {
        if (bizParam == null) return;
        SHARED.sendExpoData(context, "Orderdetail_AddtoWechatPurseResultExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId() + "_" + result);
    }

    /**
     * 订单状态PV埋点
     */
    public static void reportOrderStatusPv(Context context, OrderDetailContext bizParam, CommonParam commonParam) {
        // statusReported works as an arm flag. The method sends only while it is true, and the
        // flag is cleared before sending, so repeated calls after one success send nothing until
        // other code sets the flag true again.
        if (bizParam == null || !bizParam.statusReported || commonParam == null) return;
        bizParam.statusReported = false;  //只上报一次
        // An empty function is sent as "-100", so for example status 5 on order 123 with no
        // function gives "5_123_-100".
        SHARED.sendExpoData(context, "Orderdetail_OrderStatusPV_New", commonParam.getOrderStatusId() + "_" + bizParam.orderId + "_" + (!TextUtils.isEmpty(bizParam.function) ? bizParam.function : "-100"));
    }

    /**
     * 楼层异常埋点
     */
    public static void reportFloorAbnormity(Context context, OrderDetailContext bizParam) {
        UnsupportedOperationException e;
        try {
            Map<String, BaseOrderDetailTemplate> floorMap = bizParam.getRefTemplateMap();
            // By operator precedence this is true when (pendingCheck and an empty map) is false
            // and the map is non-null. When pendingCheck is false, a null map skips the report.
            // When pendingCheck is true, a null map throws inside isEmpty and the catch below
            // handles it.
            boolean isAbnormity = !(bizParam.pendingCheck && floorMap.isEmpty() || floorMap == null);

            if (isAbnormity) {
                StringBuilder floorStr = new StringBuilder();
                int num = 0;
                // Joins the templates' mId values with "-" in key-set order. The separator is
                // added even after a null template, so three entries with ids A, null and C give
                // "A--C".
                for (String floorName : floorMap.keySet()) {
                    num++;
                    BaseOrderDetailTemplate floorObj = floorMap.get(floorName);
                    if (floorObj != null) {
                        floorStr.append(floorObj.mId);
                    }
                    if (num != floorMap.size()) {
                        floorStr.append("-");
                    }
                }
                // The tracking event gets only the joined ids, with the order id as a separate
                // page parameter. The order id is appended to the builder after this call, so it
                // appears only in the exception message below, for example "A-B-C_123".
                SHARED.sendExpoDataWithPageParam(context, "OrderDetail_FloorAbnormityAuto_New", floorStr.toString(), bizParam.orderId);
                floorStr.append("_").append(bizParam.orderId);
                e = new UnsupportedOperationException(floorStr.toString());
                ExceptionReporter.reportExceptionToBugly(e);
            }
        } catch (Exception e1) {
            // Any exception from the map or the reporting calls is swallowed. It is logged only
            // when Log.D is enabled, so this method never throws to its caller.
            if (Log.D)
                Log.d("OrderDetailMta", "on Expo mta in exception" + e1.getMessage());
        }
    }
}
