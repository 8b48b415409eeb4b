/*
 * Click handler that expands the product list to show every item and hides the clicked button.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

/**
 * 展开其余商品
 */
final class ShowMoreClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final int remain;

    ShowMoreClickListener(OrderDetailActivity activity, int remain) {
        this.activity = activity;
        this.remain = remain;
    }

    @Override
    public void onClick(View v) {
        // With remain at zero or below, the click does nothing and the button stays visible.
        if (remain > 0) {
            activity.productListAdapter.showAll();
            activity.hasMoreProducts = true;
            v.setVisibility(View.GONE);
        }
    }
}
