/*
 * Shows a single price value in the ware price info layout. createRootView inflates the layout,
 * and showData writes data.price into its value view.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceInfoTemplate;

/**
 * 企业订单费用明细的收尾行：实付金额
 */
public class WarePriceInfoFloor extends AbstractOrderDetailFloor<WarePriceInfoTemplate> {

    public WarePriceInfoFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_ware_price_info_floor, parent);
    }

    @Override
    public void showData(WarePriceInfoTemplate template) {
        // If the helper, the template or its data is missing, the value view keeps whatever text
        // it had.
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }
        mBindHelper.setText(mRootView, R.id.ware_price_info_value, template.data.price);
    }
}
