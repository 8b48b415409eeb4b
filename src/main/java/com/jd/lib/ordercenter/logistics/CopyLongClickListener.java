/*
 * Copies a long-pressed TextView's text to the clipboard through OrderHelper, with the success
 * text taken from detail's resources.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.OrderHelper;

/**
 * 长按复制订单信息
 */
final class CopyLongClickListener implements View.OnLongClickListener {
    private final LogisticsOrderDetail detail;

    CopyLongClickListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof TextView) {
            OrderHelper.copyToClipboard(detail, ((TextView) v).getText().toString(),
                    detail.getString(R.string.logistics_copy_success));
            return true;
        }
        // Other views are not consumed, so their own long-click handling still runs.
        return false;
    }
}
