/*
 * On a long press, copies a TextView's text to the clipboard under the label "orderId" and shows a
 * centered copy-success toast.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.jd.lib.ordercenter.R;
import com.weltetia.jdsdk.widget.ToastUtils;

/**
 * 长按订单号复制
 */
final class IdNumberLongClickListener implements View.OnLongClickListener {
    final OrderDetailActivity activity;

    IdNumberLongClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, or on a view that is not a TextView, nothing is copied and
        // no toast appears.
        if (clipboard != null && v instanceof TextView) {
            clipboard.setPrimaryClip(ClipData.newPlainText("orderId", ((TextView) v).getText()));
            ToastUtils.showToastInCenter(activity, activity.getString(R.string.lib_order_center_copy_success), 0);
        }
        // Returning true consumes the long press, so no click follows it, even when nothing was
        // copied.
        return true;
    }
}
