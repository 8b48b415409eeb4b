/*
 * Routes clicks for the delete button and the bottom order buttons to the activity. The delete
 * button is matched by its id. An order button is matched by identity against
 * activity.orderButtons.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;

/**
 * 底部订单按钮与删除按钮的点击处理
 */
final class ButtonClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    ButtonClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The delete button returns early, so it never reaches the index search below.
        if (v.getId() == R.id.order_button_del) {
            activity.showDeleteDialog();
            return;
        }
        // The clicked view's position in orderButtons is the index passed on. A matching view
        // without an OrderButtonEntity tag is ignored, and so is a view that is not in the array.
        for (int index = 0; index < activity.orderButtons.length; index++) {
            if (activity.orderButtons[index] == v && v.getTag() instanceof OrderButtonEntity) {
                activity.onOrderButtonClick(index, (OrderButtonEntity) v.getTag());
                return;
            }
        }
    }
}
