/*
 * Fills the pre-sale price sub-floor: an icon from imgUrl, the price text, the pay text with its
 * color, and optionally a line view tinted with lineColor. Unlike the sibling floors, it reads
 * fields directly from the template and has no nested data object to check.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSalePriceTemplate;

/**
 * 预售金额子楼层：阶段图标、阶段文字（可带颜色）与金额
 */
public class PreSalePriceFloor extends AbstractOrderDetailFloor<PreSalePriceTemplate> {

    public PreSalePriceFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_pre_sale_price_floor, parent);
    }

    @Override
    public void showData(PreSalePriceTemplate template) {
        // Only the helper and the template are checked here; null fields are passed on to the bind
        // helper calls as they are.
        if (mBindHelper == null || template == null) {
            return;
        }
        mBindHelper.setImageIcon(mRootView, R.id.pre_sale_price_icon, template.imgUrl)
                .setText(mRootView, R.id.pre_sale_price_text, template.priceText)
                .setTextAndColor((TextView) mBindHelper.findView(mRootView, R.id.pre_sale_pay_text), template.payText, template.payTextColor);
        // An empty lineColor, or a missing line view, leaves the line's existing background
        // unchanged.
        View line = mBindHelper.findView(mRootView, R.id.pre_sale_price_line);
        if (line != null && !TextUtils.isEmpty(template.lineColor)) {
            // Colors may arrive with or without a leading '#', and one is added when absent. For
            // example, "FF0000" becomes "#FF0000" before NetworkUtils.parseColor is called.
            line.setBackgroundColor(NetworkUtils.parseColor(template.lineColor.startsWith("#") ? template.lineColor : "#" + template.lineColor));
        }
    }
}
