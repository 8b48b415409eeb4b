/*
 * Opens an extra entry's link, first recording the entry's tracking point if it has one.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.core.model.ExtTagItem;
import com.jd.lib.ordercenter.core.util.JumpUtils;

/**
 * 扩展入口点击：打开链接
 */
final class ExtEntranceClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final ExtTagItem item;

    ExtEntranceClickListener(OrderDetailActivity activity, ExtTagItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs only when clickPoint is non-null. The URL is opened in either case.
        if (item.clickPoint != null) {
            activity.trackEvent(item.clickPoint, item.clickParam);
        }
        JumpUtils.openUrl(activity, item.url);
    }
}
