/*
 * Answers the authorization dialog shown for the invoice floor. Confirming reports a click, closes
 * the shared auth dialog, writes false under the "show_wx_dialog" preference key and opens the
 * invoice floor's add-button URL in a web view. Cancelling reports a click and asks the interactor
 * to add an invoice. Both paths close the dialog through the same singleton manager.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.core.ui.dialog.AuthDialogManager;

import android.text.TextUtils;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.ui.dialog.ActionCallback;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceBtn;
import com.jd.lib.ordercenter.neworderdetail.platformentity.InvoiceFloorData;
import com.weltetia.common.utils.CommonUtil;

final class WechatPurseAuthCallback implements ActionCallback {
    final NewOrderDetailActivity activity;
    /**
     * Invoice floor data passed in at creation, separate from the activity's own floorData that
     * the reporting reads.
     */
    final InvoiceFloorData floorData;

    WechatPurseAuthCallback(NewOrderDetailActivity activity, InvoiceFloorData invoiceFloorData) {
        this.activity = activity;
        this.floorData = invoiceFloorData;
    }

    @Override
    public final void onConfirm() {
        if (this.activity.floorData != null && this.activity.trackHelper != null) {
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(commonParam.getOrderStatusId());
                sb.append("_");
                sb.append(commonParam.getOrderId());
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_WechatPurseAuthorizeNo_New", sb.toString());
            }
        }
        AuthDialogManager.getInstance().dismiss();
        // commit() writes the preference synchronously and before the page opens, so the stored
        // value is already set when the web view starts.
        CommonUtil.getJdSharedPreferences().edit().putBoolean("show_wx_dialog", false).commit();
        InvoiceBtn invoiceBtn = this.floorData.addWechatPackageButton;
        // The URL opens only when the add button exists and has a non-empty URL; otherwise
        // confirming just closes the dialog.
        if (invoiceBtn != null && !TextUtils.isEmpty(invoiceBtn.url)) {
            ActivityJumpUtil.openWeixinWebview(invoiceBtn.url);
        }
    }

    @Override
    public final void onCancel() {
        if (this.activity.trackHelper != null && this.activity.floorData != null) {
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(commonParam.getOrderStatusId());
                sb.append("_");
                sb.append(commonParam.getOrderId());
                // This report passes an extra page id argument, unlike the confirm path.
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_WechatPurseAuthorizeYes_New", sb.toString(), "OrderCenter_Detail_New");
            }
        }
        // The dialog is closed before the invoice request is sent.
        AuthDialogManager.getInstance().dismiss();
        ((NewOrderDetailPresenter) ((OrderDetailPresenter) this.activity.getPresenter()).mInteractor).addInvoice();
    }
}
