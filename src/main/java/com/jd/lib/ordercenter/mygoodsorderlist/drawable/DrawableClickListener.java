/*
 * Handles a debounced tap on one product image in the order list's image row. The tap copies the
 * owning holder's test id and source page onto the cell's jump parameters, and tells the holder's
 * callback the order id when the order is virtual. It then opens the order through the jump
 * protocol and sends a click statistic. Every report value is read from the owning
 * DrawableViewHolder at click time, not when the listener is built.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.OrderDetailJumpParam;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.DrawableSquareCell;

/**
 * Drawable点击监听
 */
final class DrawableClickListener extends DebouncedClickListener {
    final DrawableViewHolder owner;
    final DrawableSquareCell cell;
    final int position;
    DrawableClickListener(DrawableViewHolder owner,DrawableSquareCell cell, int position) {
        this.owner = owner;
        this.cell = cell;
        this.position = position;
    }

    @Override
    public final void doClick(View v) {
        OrderDetailJumpParam orderDetailJumpParam = cell.getJumpParam();
        orderDetailJumpParam.mTestId = owner.testId;
        orderDetailJumpParam.mFromPage = owner.fromPage;

        // 虚拟单时通知监听
        if (null != owner.listener && orderDetailJumpParam.isVirtualOrder) {
            // The callback is optional: with no listener, a virtual order is still opened below
            // and only the notification is skipped.
            owner.listener.onResult(orderDetailJumpParam.orderId);
        }
        OrderJumpHelper.jumpByProtocol(owner.getConvertView().getContext(), orderDetailJumpParam);
        // The click label joins the old adapter position, the current adapter position, the image
        // index in the row, the order id and a fixed 2, separated by underscores; for example
        // 3_3_1_12345_2.
        MtaStats.sendClickWithLabel(
                owner.getConvertView().getContext(),
                owner.style,
                "OrderList_OrderDetail",
                "" + owner.getOldPosition() + "_" + owner.getAdapterPosition() + "_" + position + "_" + orderDetailJumpParam.orderId + "_2",
                owner.fromPage + "_" + orderDetailJumpParam.orderStatusId + "_" + owner.testId
        );
    }
}
