package com.jd.lib.ordercenter.neworderdetail;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.bean.UrgeOrderBusinessEntity;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.mta.BaseMta;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;

import java.util.Map;

public final class OrderDetailMta extends BaseMta {


    /**
     * 订单详情-底部button埋点
     */
    public static void reportButtonExpo(Context context, OrderButtonEntity button, CommonParam bizParam, UrgeOrderBusinessEntity urgeOrderBusiness) {
        if (button == null || bizParam == null) {
            return;
        }
        switch (button.showLabelId) {
            case 1000:
            case 1001: {
                String pin = bizParam.getOrderId();
                String tag = bizParam.getCrossCategoryAB();
                sendExpoData(context, "Orderdetail_CancelExpo_New", bizParam.getOrderStatusId() + "_" + pin + "_" + button.showLabel + "_" + tag);
            }
            break;
            case 2000: {
                String pin = bizParam.getOrderId();
                sendExpoData(context, "Orderdetail_PayExpo_New", pin + "_" + bizParam.getOrderType() + "_" + bizParam.getSendPay());
            }
            break;
            case 5000: {
                String pin = bizParam.getOrderId();
                sendExpoData(context, "Orderdetail_BuyAgainExpo_New", bizParam.getOrderStatusId() + "_" + pin);
            }
            break;
            case 7000:
                sendExpoData(context, "Orderdetail_RepairRefundExpo_New", bizParam.getRepairAB() + "_O_NULL_" + bizParam.getOrderId() + "_" + button.showLabel);
                break;
            case 6000: {
                String pin = bizParam.getOrderId();
                String tag = button.showLabel;
                sendExpoData(context, "Orderdetail_CommentsShareExpo_New", pin + "_" + tag);
            }
            break;
            case 8000:
                if (null != urgeOrderBusiness && urgeOrderBusiness.urgeOrderBtn == 0) {
                    if (22 == bizParam.getOrderType() || 25 == bizParam.getOrderType()) {
                        sendExpoData(context, "Orderdetail_PressOrderPVPOP_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
                    } else {
                        sendExpoData(context, "Orderdetail_PressOrderPV_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
                    }
                }
                break;
            case 9000: {
                String pin = bizParam.getOrderId();
                sendExpoData(context, "Orderdetail_OrderEditExpo_New", bizParam.getOrderStatusId() + "_" + pin);
            }
            break;
            case 11000:
                sendExpoData(context, "Orderdetail_InStockFirstExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
                break;
            case 12000: {
                sendExpoData(context, "Orderdetail_InviteFriendsExpo_New", bizParam.getOrderId() + "_" + bizParam.getSendPay() + "_" + bizParam.getOrderBusinessType());
            }
            break;
            case 13000: {
                sendExpoData(context, "Orderdetail_ToConcentratedTransportationExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId());
            }
            break;

            case 14000: {
                sendExpoData(context, "Orderdetail_DelayDeliveryExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId() + "_" + bizParam.getOrderType() + "_" + bizParam.getSendPay());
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
        if (bizParam == null) return;
        sendExpoData(context, "Orderdetail_MoreExpo_New", bizParam.getOrderId() + "_" + bizParam.getOrderType() + "_" + bizParam.getSendPay());
    }

    /**
     * 分享快递单埋点
     * <p>
     * 订单状态_订单号_分享的图片类型
     */
    public static void reportShareExpo(Context context, CommonParam bizParam) {
        if (bizParam == null) return;
        sendExpoData(context, "Orderdetail_ShareOrderExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId() + "_" + bizParam.getShareUrlType());
    }

    /**
     * 商品推荐曝光埋点
     */
    public static void reportRecommendExpo(Context context, CommonParam bizParam) {
        if (bizParam == null) return;
        sendExpoData(context, "OrderDetail_RecommendExpo_New", bizParam.getOrderStatusId());
    }

    /**
     * 添加到微信卡包结果埋点
     */
    public static void reportWechatPurseExpo(Context context, CommonParam bizParam, String result) {
        if (bizParam == null) return;
        sendExpoData(context, "Orderdetail_AddtoWechatPurseResultExpo_New", bizParam.getOrderStatusId() + "_" + bizParam.getOrderId() + "_" + result);
    }

    /**
     * 订单状态PV埋点
     */
    public static void reportOrderStatusPv(Context context, OrderDetailContext bizParam, CommonParam commonParam) {
        if (bizParam == null || !bizParam.statusReported || commonParam == null) return;
        bizParam.statusReported = false;  //只上报一次
        sendExpoData(context, "Orderdetail_OrderStatusPV_New", commonParam.getOrderStatusId() + "_" + bizParam.orderId + "_" + (!TextUtils.isEmpty(bizParam.function) ? bizParam.function : "-100"));
    }

    /**
     * 楼层异常埋点
     */
    public static void reportFloorAbnormity(Context context, OrderDetailContext bizParam) {
        UnsupportedOperationException e;
        try {
            Map<String, BaseOrderDetailTemplate> floorMap = bizParam.getTemplates();
            boolean isAbnormity = !(bizParam.pendingCheck && floorMap.isEmpty() || floorMap == null);

            if (isAbnormity) {
                StringBuilder floorStr = new StringBuilder();
                int num = 0;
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
                sendExpoDataWithPageParam(context, "OrderDetail_FloorAbnormityAuto_New", floorStr.toString(), bizParam.orderId);
                floorStr.append("_").append(bizParam.orderId);
                e = new UnsupportedOperationException(floorStr.toString());
                ExceptionReporter.reportExceptionToBugly(e);
            }
        } catch (Exception e1) {
            if (Log.D)
                Log.d("OrderDetailMta", "on Expo mta in exception" + e1.getMessage());
        }
    }
}
