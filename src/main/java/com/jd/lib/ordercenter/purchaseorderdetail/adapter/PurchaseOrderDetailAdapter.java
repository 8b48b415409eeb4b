/*
 * Adapter for the purchase order detail floor list; it adds nothing to BasePlatformFloorAdapter
 * and passes the activity, first floor data and RecyclerView straight through.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.adapter;

import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.core.platform.adapter.BasePlatformFloorAdapter;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public class PurchaseOrderDetailAdapter extends BasePlatformFloorAdapter {

    public PurchaseOrderDetailAdapter(CompactBaseActivity activity, BaseFloorData firstData, RecyclerView recyclerView) {
        super(activity, firstData, recyclerView);
    }
}
