/*
 * Click handler that passes the clicked button and its entity to the activity's shared button
 * handling.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;
import android.widget.Button;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;

// Per-button click handler
final class OrderButtonViewListener implements View.OnClickListener {
    final OrderButtonEntity buttonEntity;
    final NewOrderDetailActivity activity;

    OrderButtonViewListener(NewOrderDetailActivity activity, OrderButtonEntity entity) {
        this.activity = activity;
        this.buttonEntity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Only Button views are forwarded; a click from any other view type is dropped.
        if (view instanceof Button) {
            this.activity.handleButtonClick((Button) view, buttonEntity);
        }
    }
}
