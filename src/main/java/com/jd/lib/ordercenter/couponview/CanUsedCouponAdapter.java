/*
 * Binds a list of usable coupon combinations into RecyclerView rows. It builds a CouponViewHolder
 * for each row and passes each item, its layout position and the shared select listener to
 * CouponViewHolder.bind.
 */
package com.jd.lib.ordercenter.couponview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;

import java.util.List;

/**
 * 可用优惠组合
 */
public final class CanUsedCouponAdapter extends BaseQuickAdapter<PresaleCouponData.CanUsedCouponBean, CouponViewHolder> {

    /**
     * Passed to every holder; when true each row shows its check box.
     */
    private boolean selectable;
    private CanUsedCouponAdapter.OnCouponSelectListener selectListener;

    /**
     * @param selectable 是否显示选择框
     */
    public CanUsedCouponAdapter(int layoutResId, List<PresaleCouponData.CanUsedCouponBean> data, boolean selectable, OnCouponSelectListener selectListener) {
        super(layoutResId, data);
        this.selectable = selectable;
        this.selectListener = selectListener;
    }

    @Override
    protected final CouponViewHolder createBaseViewHolder(View view) {
        // Holders need a BaseActivity for colors and drawables. For any other context no holder is
        // built and null is returned.
        if (mContext instanceof BaseActivity) {
            return new CouponViewHolder(view, (BaseActivity) mContext, selectable);
        }

        return null;
    }

    @Override
    protected final void convert(CouponViewHolder viewHolder, PresaleCouponData.CanUsedCouponBean item) {
        viewHolder.bind(item, viewHolder.getLayoutPosition(), selectListener);
    }

    /**
     * Assigns the list directly to the adapter's data and doesn't call any notify method itself.
     */
    public final void setCouponList(List<PresaleCouponData.CanUsedCouponBean> couponList) {
        mData = couponList;
    }

    public interface OnCouponSelectListener {

        void onCouponSelected(PresaleCouponData.CanUsedCouponBean coupon);
    }
}
