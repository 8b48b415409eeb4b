/*
 * Turns the whole "see more" row into a tap target that opens the order detail screen for the
 * order in the template's sourceData. It shows no other data.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListOrderItemFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListSeeMoreTemplate;
import com.weltetia.sdk.platform.lib.DeepLinkHelper;

/**
 * 查询页面
 * #点击查看更多
 */
public class OrderListSeeMoreFloor extends AbstractOrderListFloor<OrderListSeeMoreTemplate> {

    public OrderListSeeMoreFloor(Context context, OrderListFloorData orderListFloorData, String assemblyId, ViewGroup fragment) {
        super(context, orderListFloorData, assemblyId, fragment);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }


    @Override
    public void showData(OrderListSeeMoreTemplate orderSearchTemplate) {
        // A null template leaves any earlier click listener in place.
        if (orderSearchTemplate != null) {
            final OrderListOrderItemFloorData floorData = orderSearchTemplate.sourceData;
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order id, pin and business type are read from sourceData only when the row
                    // is tapped. The keys and the request code 0 are the same ones the ware floor
                    // uses for the same screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", floorData.orderId);
                    bundle.putString("wjPin", floorData.pin);
                    bundle.putString("businessType", floorData.businessType);
                    DeepLinkHelper.startActivityForResult(mBaseActivity, "neworderdetailactivity",
                            bundle, 0);
                }
            });
        }

    }

    @Override
    public ViewGroup createRootView(ViewGroup fragment) {
        ViewGroup view = inflate(R.layout.order_list_see_more_floor, fragment);
        return view;
    }


}
