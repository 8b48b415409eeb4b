/*
 * Opens the freight detail dialog with the FreightInfo captured when the listener was built. Each
 * amount row therefore shows the freight data bound to it, not data read at click time.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.core.model.AmountItem;
import com.jd.lib.ordercenter.core.model.FreightInfo;

/**
 * 金额项点击：显示运费详情
 */
final class AmountItemClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final AmountItem item;
    final FreightInfo freightInfo;

    AmountItemClickListener(OrderDetailActivity activity, AmountItem item, FreightInfo freightInfo) {
        this.activity = activity;
        this.item = item;
        this.freightInfo = freightInfo;
    }

    @Override
    public void onClick(View v) {
        activity.showFreightDialog(freightInfo);
    }
}
