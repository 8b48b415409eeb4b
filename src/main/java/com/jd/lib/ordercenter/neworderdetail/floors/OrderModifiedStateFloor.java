/*
 * Shows the order-modified floor: one text view with an icon, the status text and a text style,
 * all taken from the template's data. showData calls doBusiness only when both the template and
 * its data exist.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderModifiedStateTemplate;

// 订单已修改楼层
public class OrderModifiedStateFloor extends AbstractOrderDetailFloor<OrderModifiedStateTemplate> {
    public OrderModifiedStateFloor(Context context, OrderDetailFloorData models, String floorType, ViewGroup floorView) {
        super(context, models, floorType, floorView);
    }

    protected void onDestroyView() {

    }

    @Override
    public void showData(OrderModifiedStateTemplate template) {
        if (template != null && template.data != null) {
            doBusiness(template);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.order_status_modified_floor, viewGroup);
    }

    protected void initView() {

    }

    /**
     * The checks are repeated here because doBusiness is public and can be called directly. The
     * icon is set with an empty second argument, then the text, then the text style, all on the
     * same view through the chained helper.
     */
    public void doBusiness(OrderModifiedStateTemplate template) {
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }

        mBindHelper.setDrawables(mRootView, R.id.order_status_modified_txt, template.data.icon, "")
                .setText(mRootView, R.id.order_status_modified_txt, template.data.statusText)
                .setTextStyle(mRootView, R.id.order_status_modified_txt, (byte) 1);
    }

    protected void onCreatedView() {

    }
}
