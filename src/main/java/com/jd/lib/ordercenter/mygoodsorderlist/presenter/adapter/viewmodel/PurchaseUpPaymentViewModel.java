/*
 * Fills a group-purchase row's count text and its bold, scaled total price.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderViewHolder;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

/**
 * 团采-价格
 */
public class PurchaseUpPaymentViewModel {

    private CompactBaseActivity mActivity;

    public PurchaseUpPaymentViewModel(CompactBaseActivity activity) {
        this.mActivity = activity;
    }

    public void setUpPayment(PurchaseOrderViewHolder holder, PurchaseOrderListData purchaseOrderListData) {
        // The goods-number label is followed directly by btoId, not by an item count.
        holder.productTotalCount.setText(mActivity.getString(R.string.lib_order_goods_num_content)+ String.valueOf(purchaseOrderListData.btoId));

        // The amount always starts with "¥", so it is never empty here, and a null needAmount
        // becomes "¥null".
        setPriceTextView(holder, "", "¥" + purchaseOrderListData.needAmount);
    }

    private void setPriceTextView(PurchaseOrderViewHolder holder, String preAmount, String amount) {
        // The font change is applied before the empty check, so it takes effect on both paths.
        OpenApiHelper.getIFontsUtil().changeTextFont(holder.mPriceTv);
        if (TextUtils.isEmpty(amount)) {
            holder.mTvOrderPayment.setText("");
            holder.mPriceTv.setText("");
            return;
        }
        holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.mPriceTv.setText(OrderUtil.getScalePrice(amount, 0.6f));
    }
}
