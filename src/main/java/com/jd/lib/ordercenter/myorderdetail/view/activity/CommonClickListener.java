/*
 * Handles clicks from many views on the detail page, choosing the action by view id. Most branches
 * call a method on the activity. Others take URLs, the vendor id or the invoice action from the
 * presenter. Some open a dialog or jump to another page directly. A view whose id matches no
 * branch does nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.util.JumpUtils;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.WeixinUtil;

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
        OrderDetailPresenter presenter = (OrderDetailPresenter) activity.getPresenter();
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
            // Lifting the line limit shows the whole message. The arrow is then hidden, since
            // there is nothing left to expand.
            activity.leaveMsgText.setMaxLines(Integer.MAX_VALUE);
            activity.leaveMsgArrow.setVisibility(View.GONE);
        } else if (id == R.id.custom_made_layout) {
            activity.trackSimpleEvent("Orderdetail_CustomGoodsInfo");
        } else if (id == R.id.product_shopping_cart_enter) {
            DeepLinkCommonHelper.startShoppingCartActivity(activity, null, true);
        } else if (id == R.id.order_detail_im_btn) {
            // 联系商家：咚咚
            DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
            // If no builder is produced, the click does nothing and there is no fallback.
            if (builder != null) {
                // The vendor id is turned into text once and used both in the bundle and as the
                // jump target, so the two always match.
                String venderId = String.valueOf(presenter.getVenderId());
                builder.addFrom("com.jd.start.dd.orderask").addOrderID(presenter.getOrderId()).addVenderID(venderId);
                ActivityJumpUtil.jumpToDongDong(activity, venderId, builder.getBundle());
            }
        } else if (id == R.id.order_detail_id_card_upload) {
            JumpUtils.openUrl(activity, presenter.getIdCardUrl());
        } else if (id == R.id.order_check_receipt) {
            presenter.downloadInvoice();
        } else if (id == R.id.order_add_to_wx_card) {
            // 添加到微信卡包：未安装微信时提示
            if (WeixinUtil.isWXInstalled()) {
                // The flag is set before the URL opens, so it is already in place when the user
                // comes back from the card page.
                activity.reloadOnResume = true;
                JumpUtils.openUrl(activity, presenter.getWxCardUrl());
            } else {
                JDDialogFactory.getInstance().createJdDialogWithStyle1(activity,
                        activity.getString(R.string.lib_order_center_wechat_not_installed), activity.getString(R.string.lib_oc_ok)).show();
            }
        } else if (id == R.id.company_transfer_explain) {
            // Shows the presenter's payment footnote text in a dialog with a single button.
            JDDialogFactory.getInstance().createJdDialogWithStyle1(activity, presenter.getPayFootnote(),
                    activity.getString(R.string.lib_oc_i_know)).show();
        } else if (id == R.id.install_trace_entrance) {
            activity.openBulkMerchandise();
        }
    }
}
