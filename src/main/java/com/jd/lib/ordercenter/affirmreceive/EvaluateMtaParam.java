/*
 * Builds the stat label for a commodity view by reading two tags from the view.
 */
package com.jd.lib.ordercenter.affirmreceive;

import android.view.View;

import com.jd.lib.ordercenter.R;

/**
 * 确认收货成功页待评价商品的埋点参数：订单号_商品id_位置（取自控件的 commodityId/commodityPosition 标签）
 */
public final class EvaluateMtaParam {

    private EvaluateMtaParam() {
    }

    public static String build(View view, String orderId) {
        Object wareId = view == null ? null : view.getTag(R.id.commodityId);
        Object position = view == null ? null : view.getTag(R.id.commodityPosition);
        // A null view or a missing tag gives an empty segment. For example, orderId "123", ware
        // "456" and position 2 give "123_456_2", and with no tags it is "123__".
        return orderId + "_" + (wareId == null ? "" : wareId) + "_" + (position == null ? "" : position);
    }
}
