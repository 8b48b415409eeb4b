/*
 * Copies the text of a long-pressed order id or check code view to the clipboard, choosing the
 * prompt string by which of the two views was pressed. The owning message binder attaches one
 * instance to both views and supplies the activity.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;

final class CopyLongClickListener implements View.OnLongClickListener {
    final OrderMessageViewModel owner;

    CopyLongClickListener(OrderMessageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Both the view id and the TextView type must match, so any other view does nothing.
        if (v.getId() == R.id.logistics_order_id && v instanceof TextView) {
            OrderHelper.copyToClipboard(owner.activity.getThisActivity(),
                    ((TextView) v).getText().toString(), owner.activity.getThisActivity().getResources().getString(R.string.order_detail_copy_order_id));
        } else if (v.getId() == R.id.logistics_order_delivery_id && v instanceof TextView) {
            OrderHelper.copyToClipboard(owner.activity.getThisActivity(),
                    ((TextView) v).getText().toString(), owner.activity.getThisActivity().getResources().getString(R.string.order_detail_copy_check_code));
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
