/*
 * Shows the order id title, the order id value and the status text for one order. The status text
 * is coloured according to the numeric status id. showData hands the template to doBusiness, which
 * binds the fields only when both the template and its data are non-null.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListStatusFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListStatusTemplate;

/**
 * 查询页面
 * #list 查询结果项
 */
public class OrderListStatusFloor extends AbstractOrderListFloor<OrderListStatusTemplate> {

    public OrderListStatusFloor(Context context, OrderListFloorData orderListFloorData, String assemblyId, ViewGroup fragment) {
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
    public void showData(OrderListStatusTemplate orderSearchTemplate) {
        if (orderSearchTemplate != null) {
            doBusiness(orderSearchTemplate);
        }

    }

    @Override
    public ViewGroup createRootView(ViewGroup fragment) {
        ViewGroup view = inflate(R.layout.order_list_status_floor, fragment);
        return view;
    }

    private void doBusiness(OrderListStatusTemplate orderSearchTemplate) {
        if (orderSearchTemplate != null) {
            OrderListStatusFloorData floorData = orderSearchTemplate.data;
            if (floorData != null) {
                mBindHelper.setText(mRootView, R.id.order_list_shop_order_id_title, floorData.orderIdTitle);
                mBindHelper.setText(mRootView, R.id.order_list_shop_order_id_value, floorData.orderIdValue);
                mBindHelper.setText(mRootView, R.id.order_list_shop_status, floorData.orderStatus);
                // The colour comes from getStatusColor and is based on orderStatusId, not on the
                // status text shown.
                mBindHelper.setTextColor(mRootView, R.id.order_list_shop_status, getStatusColor(floorData.orderStatusId));
            }
        }
    }

    /**
     * Parses the id as an int and maps 1, 8 and 10 to their own colour resources, with any other
     * number getting oc_2E2D2D. Example: "8" gives oc_2AAA3C. A null id returns 0, which as an
     * ARGB colour is fully transparent. A non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getStatusColor(String orderStatusId) {
        int orderStatusColor = 0;
        if (orderStatusId != null)
            switch (Integer.parseInt(orderStatusId)) {
                case 1:
                    orderStatusColor = mBaseActivity.getResources().getColor(R.color.oc_f0250f);
                    break;
                case 8:
                    orderStatusColor = mBaseActivity.getResources().getColor(R.color.oc_2AAA3C);
                    break;
                case 10:
                    orderStatusColor = mBaseActivity.getResources().getColor(R.color.oc_999999);
                    break;
                default:
                    orderStatusColor = mBaseActivity.getResources().getColor(R.color.oc_2E2D2D);
                    break;
            }
        return orderStatusColor;
    }
}
