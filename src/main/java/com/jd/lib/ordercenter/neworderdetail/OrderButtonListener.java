/*
 * Click handler that forwards its button entity to the activity's shared button handling.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;

final class OrderButtonListener implements View.OnClickListener {
    final OrderButtonEntity buttonEntity;
    final NewOrderDetailActivity activity;

    OrderButtonListener(NewOrderDetailActivity activity, OrderButtonEntity entity) {
        this.activity = activity;
        this.buttonEntity = entity;
    }

    @Override
    public final void onClick(View view) {
        NewOrderDetailActivity newOrderDetailActivity = this.activity;
        // The clicked view is ignored; the activity's deleteButton is passed as the button,
        // whichever view fired.
        newOrderDetailActivity.handleButtonClick(newOrderDetailActivity.deleteButton, buttonEntity);
    }
}
