/*
 * Binds the item-count texts and the price breakdown of a regular order row. The breakdown is
 * rebuilt from scratch on each bind: one SingleLineKeyValView per priceInfoItemDTOList entry,
 * followed by a total row in a second colour, each value bolded through getFormatData.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WarePrice;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.jd.lib.ordercenter.ui.SingleLineKeyValView;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

public class UpPaymentViewModel {

    private CompactBaseActivity mActivity;

    public UpPaymentViewModel(CompactBaseActivity activity) {
        this.mActivity = activity;
    }

    public void setUpPayment(MyOrderViewHolder holder, Order order) {
        // This text is overwritten later in the method, so only the count built from
        // wareInfoList.size() is shown.
        holder.productTotalCountMore.setText(order.getWareCountMessage());
        holder.productTotalCount.setText(mActivity.getString(R.string.lib_order_goods_num_content)+ String.valueOf(order.getWareCount()));
        mActivity.getString(R.string.my_order_list_entity_item_payment);
        // wareInfoList is read without a null check, so an order without it throws here.
        holder.productTotalCountMore.setText(mActivity.getString(R.string.lib_order_more_goods_num_content, String.valueOf(order.wareInfoList.size())));
        if (!TextUtils.isEmpty(order.getShouldPayTip())) {
            String tip = order.getShouldPayTip();
        }
        if (order != null && order.priceInfo != null) {
            TextUtils.isEmpty(order.priceInfo.price);
        }

        // Old rows are removed first, so rebinding a recycled holder neither appends new rows to
        // the previous order's rows nor keeps them for an order without price info.
        holder.mOrderListPriceContainer.removeAllViews();
        if (order != null && order.priceInfo != null) {
            // Each item row shows its title and unit + price, so unit "¥" with price "59.00"
            // becomes "¥59.00", bolded and in order_FF222222. A null unit or price is concatenated
            // as "null".
            if (order.priceInfo.priceInfoItemDTOList != null && order.priceInfo.priceInfoItemDTOList.size() > 0) {
                for (int i = 0; i < order.priceInfo.priceInfoItemDTOList.size(); i++) {
                    WarePrice warePrice = order.priceInfo.priceInfoItemDTOList.get(i);
                    SingleLineKeyValView singleLineKeyValView = new SingleLineKeyValView(mActivity);
                    singleLineKeyValView.setData(warePrice.title, getFormatData(OrderUtil.getScalePrice(warePrice.unit + warePrice.price , 0.6f)), R.color.order_FF222222);
                    holder.mOrderListPriceContainer.addView(singleLineKeyValView);
                }
            }
            // The total row is added whenever priceInfo exists, even with no item rows, using
            // message as its label and order_FA2C19 as its colour.
            SingleLineKeyValView singleLineKeyValView = new SingleLineKeyValView(mActivity);
            singleLineKeyValView.setData(order.priceInfo.message, getFormatData(OrderUtil.getScalePrice(order.priceInfo.unit + order.priceInfo.price, 0.6f)), R.color.order_FA2C19);
            holder.mOrderListPriceContainer.addView(singleLineKeyValView);
        }
    }

    /**
     * Returns "" for null or empty input. Otherwise the whole text is bolded, and the inclusive
     * start means text inserted at the front is bolded too.
     */
    private CharSequence getFormatData(CharSequence styleContent) {
        if (TextUtils.isEmpty(styleContent)) {
            return "";
        }
        SpannableString spannable = new SpannableString(styleContent);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, styleContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Applies the font change, then clears mSingleProPrice for an empty amount or shows the amount
     * scaled by 0.6f.
     */
    private void setSingleProPrice(MyOrderViewHolder holder, String amount) {
        OpenApiHelper.getIFontsUtil().changeTextFont(holder.mSingleProPrice);

        if (TextUtils.isEmpty(amount)) {
            holder.mSingleProPrice.setText("");
            return;
        }
        holder.mSingleProPrice.setText(OrderUtil.getScalePrice(amount, 0.6f));
    }

    /**
     * Applies the font change first. An empty amount clears both views; otherwise preAmount goes
     * to the payment label and the scaled amount to the price view.
     */
    private void setPriceTextView(MyOrderViewHolder holder, String preAmount, String amount) {
        OpenApiHelper.getIFontsUtil().changeTextFont(holder.mPriceTv);
        if (TextUtils.isEmpty(amount)) {
            holder.mTvOrderPayment.setText("");
            holder.mPriceTv.setText("");
            return;
        }
        holder.mTvOrderPayment.setText(preAmount);
        holder.mPriceTv.setText(OrderUtil.getScalePrice(amount, 0.6f));
    }
}
