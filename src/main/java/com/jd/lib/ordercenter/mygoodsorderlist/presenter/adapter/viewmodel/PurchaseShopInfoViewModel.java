/*
 * Shows the seller's shop name and shop icon in the header of a group-purchase order row, or hides
 * the name when there is none.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.IOrderOpt;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderViewHolder;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

/**
 * 团采-店铺信息
 */
public class PurchaseShopInfoViewModel {

    private CompactBaseActivity mActivity;
    private IOrderOpt mOderOpt;

    public PurchaseShopInfoViewModel(CompactBaseActivity activity, IOrderOpt oderOpt) {
        mActivity = activity;
        mOderOpt = oderOpt;
    }

    public void setShopInfo(final PurchaseOrderViewHolder holder, final PurchaseOrderListData purchaseOrderListData, final int position) {
        // A null or empty shop name hides only the name, and mTvShopIcon keeps whatever visibility
        // an earlier binding gave it.
        if (TextUtils.isEmpty(purchaseOrderListData.sellerVenderShopName)) {
            holder.mTvOrderShop.setVisibility(View.GONE);
        } else {
            holder.mTvOrderShop.setVisibility(View.VISIBLE);
            holder.mTvShopIcon.setVisibility(View.VISIBLE);
            holder.mTvOrderShop.setText(purchaseOrderListData.sellerVenderShopName);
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
