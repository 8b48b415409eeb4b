/*
 * Shows the delivery method. It puts the data's title and deliveryinfoTitle into two text views
 * and does nothing when the helper, template or data is null.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderShipmentTemplate;

public class OrderShipmentFloor extends AbstractOrderDetailFloor<OrderShipmentTemplate> {

    public OrderShipmentFloor(Context context, OrderDetailFloorData orderDetailFloorData, String source, ViewGroup rootView) {
        super(context, orderDetailFloorData, source, rootView);
    }

    @Override
    public void showData(OrderShipmentTemplate data) {
        if (data != null) {
            doBusiness(data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.delivery_way_floor, parent);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }



    public void doBusiness(OrderShipmentTemplate orderDeliveryInfoTemplate) {
        // Returning early leaves both text views with whatever a previous bind set, since nothing
        // is cleared.
        if (mBindHelper == null || orderDeliveryInfoTemplate == null || orderDeliveryInfoTemplate.data == null) {
            return;
        }
        mBindHelper.setText(mRootView, R.id.delivery_way_title, orderDeliveryInfoTemplate.data.title);
        mBindHelper.setText(mRootView, R.id.delivery_way_content, orderDeliveryInfoTemplate.data.deliveryinfoTitle);

    }


    protected void onDestroyView() {

    }
}
