/*
 * Bridges the order status floor to the activity: clicks are handed to the activity's click
 * tracking, and each shown button may produce one exposure event through the activity's tracking
 * helper. The event id and label depend on the button's showLabelId, and labels join fields of the
 * page's common parameters with underscores.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;

// Handles status button clicks and reports button exposures
final class OrderStatusListener implements NewOrderStatusTemplate.OnButtonListener {
    final NewOrderDetailActivity activity;

    OrderStatusListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(OrderButtonEntity buttonEntity) {
        // Click handling is delegated entirely; this class adds no logic of its own to the click.
        this.activity.trackButtonClick(buttonEntity);
    }

    @Override
    public final void onButtonShow(OrderButtonEntity buttonEntity) {
        // Exposures go through the helper's sendExposureData rather than the static click reporter
        // used by the dialog handlers.
        OrderDetailMta orderDetailMta = this.activity.trackHelper;
        final NewOrderDetailActivity activity = this.activity;
        // Common parameters come from the activity's current floor data, so exposures reflect
        // whichever order data is loaded when the button is shown.
        final CommonParam commonParam = this.activity.floorData.mCommonParam;
        // A null entity or missing common parameters produces no exposure.
        if (buttonEntity != null && commonParam != null) {
            // Each case builds its label and returns at once; an id not listed falls to the
            // default branch and reports nothing.
            switch (buttonEntity.showLabelId) {
                // Ids 1000 and 1001 share one event with label
                // status_orderId_showLabel_crossCategoryAB, e.g. status 2 and order 99 give
                // "2_99_<showLabel>_<crossCategoryAB>".
                case 1000:
                case 1001:
                    StringBuilder sb = new StringBuilder();
                    sb.append(commonParam.getOrderStatusId());
                    sb.append("_");
                    sb.append(commonParam.getOrderId());
                    sb.append("_");
                    sb.append(buttonEntity.showLabel);
                    sb.append("_");
                    sb.append(commonParam.getCrossCategoryAB());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_CancelExpo_New", sb.toString());
                    return;
                // The label is orderId_orderType_sendPay, the same layout as the delayed-delivery
                // popup handlers.
                case 2000:
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(commonParam.getOrderId());
                    sb2.append("_");
                    sb2.append(commonParam.getOrderType());
                    sb2.append("_");
                    sb2.append(commonParam.getSendPay());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_PayExpo_New", sb2.toString());
                    return;
                // Ids 5000, 9000, 11000 and 13000 all use the short status_orderId label and
                // differ only by event id.
                case 5000:
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(commonParam.getOrderStatusId());
                    sb3.append("_");
                    sb3.append(commonParam.getOrderId());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_BuyAgainExpo_New", sb3.toString());
                    return;
                // The label is orderId_showLabel, with no status.
                case 6000:
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(commonParam.getOrderId());
                    sb4.append("_");
                    sb4.append(buttonEntity.showLabel);
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_CommentsShareExpo_New", sb4.toString());
                    return;
                // The literal "_O_NULL_" sits between the repair value and the order id, e.g.
                // order 99 gives "<repairAB>_O_NULL_99_<showLabel>".
                case 7000:
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(commonParam.getRepairAB());
                    sb5.append("_O_NULL_");
                    sb5.append(commonParam.getOrderId());
                    sb5.append("_");
                    sb5.append(buttonEntity.showLabel);
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_RepairRefundExpo_New", sb5.toString());
                    return;
                case 9000:
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(commonParam.getOrderStatusId());
                    sb6.append("_");
                    sb6.append(commonParam.getOrderId());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_OrderEditExpo_New", sb6.toString());
                    return;
                case 11000:
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(commonParam.getOrderStatusId());
                    sb7.append("_");
                    sb7.append(commonParam.getOrderId());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_InStockFirstExpo_New", sb7.toString());
                    return;
                // The label is orderId_sendPay_orderBusinessType.
                case 12000:
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append(commonParam.getOrderId());
                    sb8.append("_");
                    sb8.append(commonParam.getSendPay());
                    sb8.append("_");
                    sb8.append(commonParam.getOrderBusinessType());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_InviteFriendsExpo_New", sb8.toString());
                    return;
                case 13000:
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(commonParam.getOrderStatusId());
                    sb9.append("_");
                    sb9.append(commonParam.getOrderId());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_ToConcentratedTransportationExpo_New", sb9.toString());
                    return;
                // This is the longest label, status_orderId_orderType_sendPay, e.g.
                // "2_99_<orderType>_<sendPay>".
                case 14000:
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append(commonParam.getOrderStatusId());
                    sb10.append("_");
                    sb10.append(commonParam.getOrderId());
                    sb10.append("_");
                    sb10.append(commonParam.getOrderType());
                    sb10.append("_");
                    sb10.append(commonParam.getSendPay());
                    orderDetailMta.sendExposureData(activity, 10, "Orderdetail_DelayDeliveryExpo_New", sb10.toString());
                    return;
                default:
                    return;
            }
        }
    }
}
