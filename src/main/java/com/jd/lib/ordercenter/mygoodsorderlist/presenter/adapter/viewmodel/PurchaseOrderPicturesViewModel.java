/*
 * Binds the product area and the review countdown of one group-purchase order row.
 * setPurchaseOrderPictures picks between a horizontal image strip for more than one SKU and a
 * single image with its name for one SKU. When a recycled holder already has a
 * PurchaseProductImageAdapter, it reuses that adapter. It then starts a countdown through
 * OrderTimeUtil, keyed by btoId as text, or hides the countdown views. cancelTime stops a
 * countdown by that same key, and setGroupPruchaseConfigMark sets a text view's text, adding icon
 * spans when a key is given.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.model.SkuRespList;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.OrderTimeUtil;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.ProductImageAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseProductImageAdapter;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.entity.VirtualOrderInfo;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 团采-横向商品图片
 */
public class PurchaseOrderPicturesViewModel {

    private CompactBaseActivity mActivity;

    public PurchaseOrderPicturesViewModel(CompactBaseActivity activity) {
        this.mActivity = activity;
    }

    public void setPurchaseOrderPictures(final PurchaseOrderViewHolder holder, final PurchaseOrderListData tag, LogisticsInfoViewModel logisticsInfoViewModel) {
        // A null order returns before any view is touched, so a recycled holder keeps whatever its
        // previous binding left on screen.
        if (tag == null) {
            return;
        }

        if(OKLog.D){
            OKLog.e("TEST","setOrderPictures in--> position : " + holder.getAdapterPosition());
            OKLog.d("TEST", "setOrderPictures in--> getOrderId : " + tag.jdOrderId);
        }

        List<SkuRespList> skuRespList = tag.getSkuRespList();
        // A null or empty SKU list hides only the product region; the countdown section further
        // down still runs for this order.
        if (skuRespList == null || skuRespList.isEmpty()) {
            holder.mRlProduct.setVisibility(View.GONE);
        } else {
            holder.mRlProduct.setVisibility(View.VISIBLE);
            holder.productTotalCount.setVisibility(View.GONE);
            holder.mPurchaseOrderNum.setVisibility(View.VISIBLE);
            holder.mPurchaseOrderNum.setText(String.valueOf(tag.btoId));
            // The listener captures this tag, so a copy puts this order's btoId on the clipboard;
            // binding the holder again replaces the listener.
            holder.mCopyPurchaseOrderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderHelper.copyToClipboard(mActivity, String.valueOf(tag.btoId), mActivity.getString(R.string.order_detail_copy_order_id));
                }
            });
            if (skuRespList.size() > 1) {//多件商品
                holder.mProductHorizontalListView.setVisibility(View.VISIBLE);
                holder.mProductSummaryInfo.setVisibility(View.VISIBLE);
                // The price is built by prefixing needAmount with "¥" before scaling, so
                // needAmount 128.5 is passed on as "¥128.5".
                holder.mAllProductPrice.setText(OrderUtil.getScalePrice("¥" + tag.needAmount, 0.6f));
                // The SKU count is passed to the format string as text; three SKUs give the
                // argument "3".
                holder.mAllProductClass.setText(mActivity.getResources().getString(R.string.lib_order_more_goods_num_content, skuRespList.size() + ""));
                holder.mTvProduceName.setVisibility(View.GONE);
                holder.mTvProduceName2.setVisibility(View.GONE);
                holder.mTvProduceName3.setVisibility(View.GONE);
                holder.mIvProductImage.setVisibility(View.GONE);
                //多个商品隐藏 单个商品标识
                holder.mIvProductMark.setVisibility(View.GONE);
                holder.productTotalCountMore.setVisibility(View.GONE);
                holder.mPriceTv.setVisibility(View.GONE);
                // productTotalCountMore was hidden on the line above, and this later call wins, so
                // in the multi-item case it ends up visible.
                holder.productTotalCountMore.setVisibility(View.VISIBLE);
                //多件商品
                PurchaseProductImageAdapter productImageAdapter = null;
                // A recycled holder may already carry the strip's adapter. In that case it is
                // reused, and only a missing or foreign adapter leads to a new one.
                if (holder.mProductHorizontalListView.getAdapter() instanceof PurchaseProductImageAdapter) {
                    productImageAdapter = (PurchaseProductImageAdapter) holder.mProductHorizontalListView.getAdapter();
                }
                // A layout manager is created on every bind but is attached only together with a
                // newly created adapter.
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                if (productImageAdapter == null) {
                    productImageAdapter = new PurchaseProductImageAdapter(mActivity.getThisActivity(), skuRespList, tag, logisticsInfoViewModel);
                    holder.mProductHorizontalListView.setLayoutManager(manager);
                    holder.mProductHorizontalListView.setAdapter(productImageAdapter);
                } else {
                    // The reused adapter is given this row's order and SKU list and then fully
                    // refreshed, so it does not show the previous order's images.
                    productImageAdapter.setData(tag);
                    productImageAdapter.setList(skuRespList);
                    productImageAdapter.notifyDataSetChanged();
                }

                // Turns a short tap on the image strip into a click on mRlProduct. The timing and
                // coordinates live in this listener instance, and it is replaced on every bind.
                holder.mProductHorizontalListView.setOnTouchListener(new View.OnTouchListener() {
                    public float x1 = 0;
                    public float x2 = 0;
                    public float y1 = 0;
                    public float y2 = 0;
                    // Starting at -2000 means an UP with no DOWN before it gives
                    // currentTimeMillis() + 2000, which is never under 2000, so no click fires.
                    long eventOneTime = -2000;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            eventOneTime = System.currentTimeMillis();
                            x1 = event.getX();
                            y1 = event.getY();
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            x2 = event.getX();
                            y2 = event.getY();
                            // Horizontal drift under 6 px keeps the tap alive by returning before
                            // the reset. Drift of 6 px or more sets eventOneTime back to -2000,
                            // which cancels the tap. Vertical movement is not checked.
                            if (Math.abs(x1 - x2) < 6) {
                                return false;
                            }
                            eventOneTime = -2000;
                        }
                        // Example: DOWN at t and UP at t+300 with under 6 px of horizontal drift
                        // gives 300 < 2000, so the product row's click fires.
                        if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - eventOneTime < 2000) {
                            holder.mRlProduct.performClick();
                        }
                        // Returning false in every path leaves the events to the RecyclerView, so
                        // it still scrolls.
                        return false;
                    }
                });
            } else {//单件商品
                SkuRespList product = skuRespList.get(0);
                holder.mProductSummaryInfo.setVisibility(View.GONE);
                holder.mProductHorizontalListView.setVisibility(View.GONE);
                holder.mTvProduceName.setVisibility(View.VISIBLE);
                holder.mIvProductImage.setVisibility(View.VISIBLE);
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.productTotalCountMore.setVisibility(View.VISIBLE);
                // The visible call just above is overridden here, so in the single-item case the
                // "more" count ends up hidden.
                holder.productTotalCountMore.setVisibility(View.GONE);
                // The multi-item summary texts are cleared so a recycled holder does not keep the
                // previous order's total and count.
                holder.mAllProductPrice.setText("");
                holder.mAllProductClass.setText("");
                // The image gets corners rounded to 8 dp, converted to pixels, and a placeholder
                // drawable while it loads.
                JDDisplayImageOptions options = JDDisplayImageOptions.createSimple().displayer(new JDRoundedBitmapDisplayer(DPIUtil.dip2px(8)));
                options.setPlaceholder(R.drawable.lib_purchase_order_place_holder);
                JDImageUtils.displayImage(product.imgUrl, holder.mIvProductImage, options);
                // An empty key means the name is shown as plain text, without icon spans.
                setGroupPruchaseConfigMark(holder.mTvProduceName, "", product.getSkuName());

            }
        }
        
        int countDownSecond = 0;
        if (!TextUtils.isEmpty(tag.unpaymentExpireTime)) {
            // Integer.valueOf throws NumberFormatException when unpaymentExpireTime is not a whole
            // number; an empty or null value keeps 0, and no countdown starts.
            countDownSecond = Integer.valueOf(tag.unpaymentExpireTime);
        }
        // A countdown runs only when orderState is 1 and btoStatus is 0 (labelled 待审核 by the
        // status view model) and the seconds are positive.
        if (tag.orderState==1&&tag.btoStatus == 0 && countDownSecond > 0) {
            // submitBtoTime is treated as milliseconds: with submitBtoTime 1,000,000 and 600
            // seconds, (1,000,000 + 600,000) / 1000 gives an end time of 1600 in seconds.
            final long startTime = (tag.submitBtoTime + (countDownSecond * 1000))/1000;
            // The same btoId text is the key that cancelTime expects.
            final String key = tag.btoId+"";
            OrderTimeUtil.CountDownListener countDownLisetner = new OrderTimeUtil.CountDownListener() {

                @Override
                public void onTick(String time[]) {
                    // Each tick stores this order's btoId on the view as its tag.
                    holder.cancleTimeTv.setTag(tag.btoId);
                    // At least three time parts are needed to fill the format string. A null or
                    // shorter array clears the text and hides the layout.
                    if(time!=null&&time.length>2){
                        holder.cancleTimeTv.setVisibility(View.VISIBLE);
                        holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_review_remain_time_text,time[0],time[1],time[2]));
                        holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                    }else{
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the layout stays visible and shows the time-ended
                    // text instead of the remaining time.
                    holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pay_remain_time_end));
                    holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                }
            };

            OrderTimeUtil.startCountDown(startTime,0,1000,key,countDownLisetner);

        } else {
            // Orders without a countdown clear and hide these views, so a recycled holder does not
            // show another order's timer.
            holder.cancleTimeTv.setText("");
            holder.cancleTimeTv.setVisibility(View.GONE);
            holder.cancleTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins name and msg with ":" only when both are non-empty. Name "A" and msg "B" give "A:B",
     * only "A" gives "A", and only "B" gives "B". A null message leaves the view unchanged.
     */
    private void setVirtualOrderMessage(TextView tv, VirtualOrderInfo.VirtualOrderMessage message, String mark) {
        if (message == null) {
            return;
        }
        String title = TextUtils.isEmpty(message.name) ? "" : message.name;
        title += (TextUtils.isEmpty(message.name) || TextUtils.isEmpty(message.msg) ? "" : ":");
        title += TextUtils.isEmpty(message.msg) ? "" : message.msg;
        setGroupPruchaseConfigMark(tv, mark, title);
    }

    /**
     * A non-empty key is wrapped in a single-element list for UnIconConfigHelper to build a
     * spannable title; a null or empty key sets the title as plain text.
     */
    public void setGroupPruchaseConfigMark(TextView tv, String key, String title) {
        if (!TextUtils.isEmpty(key)) {
            List<String> keys = null;
            keys = Arrays.asList(key);
            tv.setText(UnIconConfigHelper.getSpanableString(keys, title, tv));
        } else {
            tv.setText(title);
        }
    }

    /**
     * Stops the countdown registered under key; setPurchaseOrderPictures registers it under btoId
     * as text.
     */
    public void cancelTime(String key){
        OrderTimeUtil.cancelCount(key);
    }
}
