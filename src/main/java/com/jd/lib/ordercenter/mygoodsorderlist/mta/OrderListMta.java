/*
 * Sends list-page analytics through MtaStats. Empty-page exposures are deduplicated per label in a
 * DedupTracker that the instance owns: the first call for a label records it and reports, and
 * later calls with the same label do nothing until clearExpoEvents empties the tracker. Tab page
 * views are not deduplicated; each call sends one event.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.mta;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 采购版订单列表的埋点：空页面曝光（同一事件只报一次，直到 clearExpoEvents）和订单类型 tab 的 PV
 */
public final class OrderListMta {
    private final DedupTracker expoEvents = new DedupTracker();

    /**
     * For example, two calls with label "L" send one event. After clearExpoEvents, the next call
     * with "L" sends again.
     */
    public final void expoShowEmptyMta(Context context, String label, int sourceType) {
        // markSent comes only after the isSent check, so the event is reported once per label, not
        // once per call.
        if (!expoEvents.isSent(label)) {
            expoEvents.markSent(label);
            MtaStats.sendExposureWithLabel(context, sourceType, "OrderList_EmptyExpo", label);
        }
    }

    public final void orderTypeTabPvMta(Context context, int sourceType, String tabName) {
        MtaStats.sendExposureWithLabel(context, sourceType, "OrderList_OrderTypeTabPV", tabName);
    }

    public final void clearExpoEvents() {
        expoEvents.clear();
    }
}
