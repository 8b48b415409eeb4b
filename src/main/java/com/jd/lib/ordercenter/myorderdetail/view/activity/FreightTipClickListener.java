/*
 * Opens the explanation link stored in the FreightInfo that was captured when the listener was
 * built.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.util.JumpUtils;

/**
 * 运费弹窗提示文字：打开说明链接
 */
final class FreightTipClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final FreightInfo freightInfo;

    FreightTipClickListener(OrderDetailActivity activity, FreightInfo freightInfo) {
        this.activity = activity;
        this.freightInfo = freightInfo;
    }

    @Override
    public void onClick(View v) {
        JumpUtils.openUrl(activity, freightInfo.tipUrl);
    }
}
