package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.R;

/**
 * 详情页各入口的公共点击处理，按被点的视图区分
 */
final class CommonClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CommonClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.order_status_refund_progress) {
            activity.openCancelProcess();
        } else if (id == R.id.order_detail_logistics_info_tv) {
            activity.onLogisticsClick();
        } else if (id == R.id.order_detail_logistics_layout) {
            activity.openOrderTrack();
        } else if (id == R.id.ivOrderStatusDeliverHead) {
            activity.openTracking();
        } else if (id == R.id.order_detail_item_shop) {
            activity.openShop();
        } else if (id == R.id.order_detail_receipt_down) {
            activity.onInvoiceDownloadClick();
        } else if (id == R.id.back_to_top) {
            activity.backToTop();
        } else if (id == R.id.old_for_new_button) {
            activity.openTradeIn();
        } else if (id == R.id.new_delivery_entrance || id == R.id.ivDeliverHead) {
            activity.openCourierPage();
        } else if (id == R.id.order_leave_msg_arrow) {
            activity.leaveMsgText.setMaxLines(Integer.MAX_VALUE);
            activity.leaveMsgArrow.setVisibility(View.GONE);
        } else if (id == R.id.custom_made_layout) {
            activity.trackSimpleEvent("Orderdetail_CustomGoodsInfo");
        }
    }
}
