/*
 * Adapts a list of usable coupon beans to rows. Each row gets a CouponViewHolder built with the
 * left/right flag, and each bind hands the holder the item, its position and the shared selection
 * listener.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;
import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;
import com.weltetia.common.BaseActivity;

import java.util.List;

//常用adapter
public class CouponRecycleAdapter extends BaseQuickAdapter<PresaleCouponData.CanUsedCouponBean, CouponViewHolder> {

    private CanUsedCouponAdapter.OnCouponSelectListener recall;
    private boolean isLeft;
    public CouponRecycleAdapter(int layoutResId, List<PresaleCouponData.CanUsedCouponBean> data, boolean isLeft, CanUsedCouponAdapter.OnCouponSelectListener recall) {
        super(layoutResId, data);
        this.isLeft = isLeft;
        this.recall = recall;
    }
    
    public void setData(List<PresaleCouponData.CanUsedCouponBean> data) {
        // Only swaps the list reference and sends no change notification, so displayed rows still
        // reflect the old data until the adapter is notified.
        this.mData= data;
    }

    @Override
    protected CouponViewHolder createBaseViewHolder(View view) {
        // Casts the adapter's context to BaseActivity, so a context of any other type throws
        // ClassCastException here.
        CouponViewHolder viewHolder = new CouponViewHolder(view, (BaseActivity)mContext,isLeft);
        return viewHolder;
    }

    @Override
    protected void convert(CouponViewHolder baseViewHolder, PresaleCouponData.CanUsedCouponBean couponInfo) {
        // Passes the holder's current layout position, read at bind time, alongside the item.
        baseViewHolder.bind(couponInfo, baseViewHolder.getLayoutPosition(), recall);
    }

}
