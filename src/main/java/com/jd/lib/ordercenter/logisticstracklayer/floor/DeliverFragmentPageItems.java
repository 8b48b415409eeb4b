/*
 * Holds the pages of a floating layer as a list of pager items, together with the Context supplied
 * when the list was built.
 */
package com.jd.lib.ordercenter.logisticstracklayer.floor;

import android.content.Context;

import java.util.ArrayList;

/**
 * 浮层各页 (每个订单一页)
 */
public class DeliverFragmentPageItems extends ArrayList<DeliverFragmentPagerItem> {
    private final Context context;

    public DeliverFragmentPageItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
