/*
 * Opens the extended popup of secondary order buttons. It may log a tracking click, creates the
 * activity's popup on first use, and fills it with the buttons and a ButtonItemClickListener that
 * points back here. Each button is reported to tracking only when the popup is shown on a live
 * network.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.ui.extendbtn.ExtendedPopup;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

import java.util.List;

final class MoreButtonClickListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    /**
     * Raw list of OrderButtonEntity items. ButtonItemClickListener indexes into it by view tag, so
     * it must stay in the same order as the items handed to setItems.
     */
    final List buttons;

    MoreButtonClickListener(NewOrderDetailActivity activity, List buttons) {
        this.activity = activity;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View v) {
        if (activity.floorData != null && activity.trackHelper != null) {
            CommonParam commonParam = activity.floorData.mCommonParam;

            if (commonParam != null) {
                // The label joins order id, order type and send-pay with underscores; for example,
                // id 123, type 0 and sendPay "x" give "123_0_x".
                MtaStats.sendClickWithLabel(activity, 10,
                        "Orderdetail_More_New",
                        commonParam.getOrderId() + "_" + commonParam.getOrderType() + "_" + commonParam.getSendPay());
            }
        }

        // The popup is created once and kept on the activity, so later clicks reuse it and only
        // replace its items.
        if (activity.extendButtonLayout == null) {
            activity.extendButtonLayout = new ExtendedPopup(activity);
        }

        activity.extendButtonLayout.setItems(buttons, new ButtonItemClickListener(this));

        // Per-button tracking needs both a network and a true result from showPopup; with no
        // network the items are still set, but nothing is tracked.
        if (NetworkUtils.isNetworkAvailable(activity) && activity.extendButtonLayout.showPopup(activity, activity.moreButton)) {
            for (int i = 0; i < buttons.size(); i++) {
                activity.trackButtonClick((OrderButtonEntity) buttons.get(i));
            }
        }
    }
}
