/*
 * Shows the order's amount-payable row: a title and a price whose currency sign and decimals are
 * drawn smaller than the whole part. initData keeps a typed reference to the floor data. showData
 * uses it to copy the template's toastAmount into that shared object before doBusiness binds the
 * texts. Any other code holding the same floor data object sees the stored amount.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.WarePriceFloorData;

public class WarePriceFloor extends AbstractOrderDetailFloor<WarePriceTemplate> {

    private OrderDetailFloorData mCommonFloorData;

    @Override
    protected void initData() {
        super.initData();
        // The reference is kept only when the floor data has the expected type; otherwise
        // toastAmount is never stored.
        if (mFloorData instanceof OrderDetailFloorData) {
            mCommonFloorData = (OrderDetailFloorData) mFloorData;
        }
    }

    public WarePriceFloor(Context context, OrderDetailFloorData mFloorData, String mTag, ViewGroup mFatherView) {
        super(context, mFloorData, mTag, mFatherView);
    }


    @Override
    public void showData(WarePriceTemplate data) {
        if (data != null && data.data != null) {
            if (mCommonFloorData != null) {
                mCommonFloorData.mToastAmount = data.data.toastAmount;
            }
            doBusiness(data.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_ware_price_floor, parent);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {

    }


    /**
     * 处理交互
     */
    public void doBusiness(WarePriceFloorData data) {
        if (mBindHelper == null || data == null) {
            return;
        }

        mBindHelper
                .setText(mRootView, R.id.order_should_pay_title, (CharSequence) data.shouldPayTitle)
                .setText(mRootView, R.id.order_should_pay, formatPrice(data.detailPrice))
                .setTextStyle(mRootView, R.id.order_should_pay, (byte) 1);
    }


    /**
     * 金额格式化
     */
    private SpannableString formatPrice(String detailPrice) {
        // Null or empty input gives an empty string, so setText still clears the previous price.
        if (!TextUtils.isEmpty(detailPrice) && detailPrice.length() > 0) {
            SpannableString spanPrice = new SpannableString(detailPrice);
            // Sizes are in dp. For the currency sign followed by "12.50", index 0 gets 11dp, "12"
            // (1 to 3) gets 18dp and ".50" (3 to 6) gets 11dp. Without a dot only the sign is
            // shrunk. Text not starting with the sign is left unstyled.
            if (TextUtils.equals(detailPrice.substring(0, 1), "\u00A5")) {
                spanPrice.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int index = detailPrice.indexOf(".");
                if (index != -1) {
                    spanPrice.setSpan(new AbsoluteSizeSpan(18, true), 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanPrice.setSpan(new AbsoluteSizeSpan(11, true), index, detailPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return spanPrice;
        } else {
            return new SpannableString("");
        }
    }


}
