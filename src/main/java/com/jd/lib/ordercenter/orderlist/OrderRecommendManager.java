/*
 * Ties a recommendation manager to one controller. When onRefreshListData runs, it redraws that
 * controller's current adapter, or does nothing while no adapter exists; null is passed as the
 * base class's third constructor argument.
 */
package com.jd.lib.ordercenter.orderlist;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;

final class OrderRecommendManager extends RecommendProductManager {
    final OrderListController owner;

    OrderRecommendManager(OrderListController owner, IMyActivity activity, int sourceCode) {
        super(activity, sourceCode, null);
        this.owner = owner;
    }

    protected void onRefreshListData() {
        if (this.owner.adapter != null) {
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
