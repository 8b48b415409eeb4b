/*
 * Long-press handler that copies the text of the pressed view to the clipboard. It handles the
 * order-number view and the pickup-code view, passing a different string resource for each.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;

/**
 * 长按订单编号事件监听
 */
final class OrderIdLongClickListener implements View.OnLongClickListener {
    final OrderMessageRenderer renderer;

    OrderIdLongClickListener(OrderMessageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final boolean onLongClick(View v) {
        //长按复制订单编号
        if (v.getId() == R.id.logistics_order_id && v instanceof TextView) {

            OrderHelper.copyToClipboard(
                    renderer.activity.getThisActivity(),
                    ((TextView) v).getText().toString(),
                    renderer.activity.getThisActivity().getResources().getString(R.string.order_detail_copy_order_id));

        } else if (v.getId() == R.id.logistics_order_delivery_id && v instanceof TextView) {
            //长按复制取件码
            OrderHelper.copyToClipboard(renderer.activity.getThisActivity(), ((TextView) v).getText().toString(),
                    renderer.activity.getThisActivity().getResources().getString(R.string.order_detail_copy_check_code));
        }
        // Views with any other id, or views that are not TextViews, are ignored. Returning false
        // leaves the long press unconsumed, so other long-click handling on the view can still
        // run.
        return false;
    }
}
