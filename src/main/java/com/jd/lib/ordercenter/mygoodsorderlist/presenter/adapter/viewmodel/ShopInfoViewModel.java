/*
 * Shows the shop name, optional shop icon and go-to-shop marker in the header of a regular order
 * row, or hides the name when it is empty.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.IOrderOpt;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

public class ShopInfoViewModel {

    private CompactBaseActivity mActivity;
    private IOrderOpt mOderOpt;

    public ShopInfoViewModel(CompactBaseActivity activity, IOrderOpt oderOpt) {
        mActivity = activity;
        mOderOpt = oderOpt;
    }

    public void setShopInfo(final MyOrderViewHolder holder, final Order order, final int position) {

        // Only the name is hidden here, and the icon and join marker keep whatever state the
        // previous binding left.
        if (TextUtils.isEmpty(order.getShopName())) {//隐藏店铺信息
            holder.mTvOrderShop.setVisibility(View.GONE);
        } else {
            holder.mTvOrderShop.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(order.getShopIcon())) {
                holder.mTvShopIcon.setVisibility(View.GONE);
            } else {
                holder.mTvShopIcon.setVisibility(View.VISIBLE);
                // The icon string is a key that UnIconConfigHelper resolves to a drawable.
                Drawable dra = UnIconConfigHelper.getDrawable(order.getShopIcon());
                holder.mTvShopIcon.setImageDrawable(dra);
            }
            // The join marker follows isCanGoToShop in both directions, so recycled holders are
            // always reset.
            if (order.isCanGoToShop()) {
                holder.orderListShopJoinIcon.setVisibility(View.VISIBLE);
            } else {
                holder.orderListShopJoinIcon.setVisibility(View.GONE);
            }
            holder.mTvOrderShop.setText(order.getShopName());
            // The listener does nothing, but it replaces any earlier listener on the title
            // container.
            holder.mTitleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
