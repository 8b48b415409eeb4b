/*
 * Binds a horizontal list of product cards, one per AlwaysBuySku, from a private copy of the list
 * given at construction. A card shows an image, a promotion, a price split into integer and
 * decimal parts, an optional cart button and a secondary line set by the type string: the buy
 * count for null, "1" or "3", a struck-out history price for "2". Taps and long presses on a card
 * go to the shared listeners, with the sku as the view's tag. The long-press guide appears on at
 * most one card per adapter, and only while a shared preference flag still holds its default.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐recycler的适配器
 */
public final class AlwaysBuySkuAdapter extends RecyclerView.Adapter<AlwaysBuySkuAdapter.SkuViewHolder> {

    /**
     * Caches the child views of one card; the bind code null-checks the cart, image, promotion and
     * price views before use.
     */
    final class SkuViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        View buyCartView;
        TextView promotionView;
        TextView intPriceView;
        TextView floatPriceView;
        TextView buyTimesOrHistoryPriceView;
        View actionMenuView;
        View guideView;
        SimpleDraweeView imageView;
        View leftBorderView;
        View rightBorderView;

        public SkuViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.lib_order_center_always_buy_recommend_list_root);
            buyCartView = itemView.findViewById(R.id.lib_order_center_always_buy_recommend_ware_buy_cart);
            promotionView = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_promotion);
            intPriceView = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_int_price);
            floatPriceView = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_float_price);
            buyTimesOrHistoryPriceView = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_buy_times_or_history_price);
            actionMenuView = itemView.findViewById(R.id.lib_order_center_always_buy_action_menu);
            guideView = itemView.findViewById(R.id.lib_order_center_always_buy_guide_view);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.lib_order_center_grid_item_image);
            leftBorderView = itemView.findViewById(R.id.always_buy_grid_item_root_leftborder);
            rightBorderView = itemView.findViewById(R.id.always_buy_grid_item_root_rightborder);
        }
    }


    @Override
    public final void onBindViewHolder(SkuViewHolder holder, int position) {
        SkuViewHolder skuViewHolder = holder;
        if (skus == null) {
            skuViewHolder.leftBorderView.setVisibility(View.GONE);
            skuViewHolder.rightBorderView.setVisibility(View.GONE);
        } else {
            // Only the first card shows the left border and only the last shows the right; a
            // one-item list shows just the left border, because the first branch wins at position
            // 0.
            if (position == 0) {
                skuViewHolder.leftBorderView.setVisibility(View.VISIBLE);
                skuViewHolder.rightBorderView.setVisibility(View.GONE);
            } else if (position == skus.size() - 1) {
                skuViewHolder.leftBorderView.setVisibility(View.GONE);
                skuViewHolder.rightBorderView.setVisibility(View.VISIBLE);
            } else {
                skuViewHolder.leftBorderView.setVisibility(View.GONE);
                skuViewHolder.rightBorderView.setVisibility(View.GONE);
            }
            // A null entry gets only its borders set.
            if (skus.get(position) != null) {
                bindViewHolder(skuViewHolder, skus.get(position), clickListener, longClickListener, type, skuViewHolder.guideView);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return skus != null ? skus.size() : 0;
    }

    @Override
    public final SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout, so viewType is ignored; attachToRoot false leaves
        // adding the view to the RecyclerView.
        View gridItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.always_buy_recommend_recycler_item, parent, false);
        SkuViewHolder skuViewHolder = new SkuViewHolder(gridItemView);
        return skuViewHolder;
    }

    private List<AlwaysBuySku> skus;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    private String type;
    /**
     * Cleared on the first bind that checks it, so at most one card per adapter can show the
     * guide.
     */
    private boolean showGuide = false;
    private AlwaysBuyAdapter.AlwaysBuyAdapterCallback guideCallback;

    public AlwaysBuySkuAdapter(List<AlwaysBuySku> skus, View.OnClickListener clickListener, View.OnLongClickListener longClickListener, String type
            , boolean showGuid, AlwaysBuyAdapter.AlwaysBuyAdapterCallback callback) {
        // Copies the caller's list so later changes to it do not change the item count seen here;
        // a null list gives an empty adapter.
        this.skus = new ArrayList<>();
        if (null != skus) {
            this.skus.addAll(skus);
        }
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.type = type;
        this.showGuide = showGuid;
        this.guideCallback = callback;
    }

    private void bindViewHolder(SkuViewHolder viewHolder, AlwaysBuySku sku, View.OnClickListener listener, View.OnLongClickListener longClickListener
            , String type, View guideView) {
        // Context for colours and strings is taken from the buy-times view.
        Context context = viewHolder.buyTimesOrHistoryPriceView.getContext();
        //背景点击和长按菜单
        ViewVisibilityUtils.setVisible(viewHolder.rootView);
        // The sku is stored as the root's tag, giving the shared click and long-click listeners
        // access to this card's data.
        viewHolder.rootView.setTag(sku);
        viewHolder.rootView.setOnClickListener(listener);
        viewHolder.rootView.setOnLongClickListener(longClickListener);
        // The action menu is hidden on every bind, so a recycled card starts with it hidden.
        ViewVisibilityUtils.setGone(viewHolder.actionMenuView);
        //加入购物车按钮
        View buyCartBtn = viewHolder.buyCartView;
        SimpleDraweeView itemImg = viewHolder.imageView;
        if (null != buyCartBtn) {
            if (sku.showCart) {
                ViewVisibilityUtils.setVisible(buyCartBtn);
                // The cart button carries the sku and the image view under two separate tag keys
                // and shares the click listener with the card root.
                buyCartBtn.setTag(R.id.lib_order_center_tag_sku, sku);
                buyCartBtn.setTag(R.id.lib_order_center_tag_view, itemImg);
                buyCartBtn.setOnClickListener(listener);
            } else {
                ViewVisibilityUtils.setGone(buyCartBtn);
            }
        }

        //图片
        if (null != viewHolder.imageView) {
            if (!TextUtils.isEmpty(sku.imageUrl)) {
                NetworkUtils.loadImage(R.id.lib_order_center_always_buy_pic_tag
                        , sku.imageUrl
                        , viewHolder.imageView, null, true, null);
            }
        }

        //活动
        TextView promoTV = viewHolder.promotionView;
        if (null != promoTV) {
            if (!TextUtils.isEmpty(sku.promotion)) {
                ViewVisibilityUtils.setVisible(promoTV);
                promoTV.setText(sku.promotion);
                TextStyler.applyFont(promoTV, (byte) 3);
            } else {
                ViewVisibilityUtils.setGone(promoTV);
            }
        }
        //价格
        TextView intPriceTV = viewHolder.intPriceView;
        TextView floatPriceTV = viewHolder.floatPriceView;
        if (null != intPriceTV && null != floatPriceTV) {
            if (!TextUtils.isEmpty(sku.price)) {
                // Price is split on a literal dot: "12.90" shows "12" and ".90", while "15" shows
                // "15" with an empty decimal part.
                String priceInt = sku.price.split("\\.")[0];
                intPriceTV.setText(priceInt);
                if (sku.price.split("\\.").length >= 2) {
                    String priceFloat = "." + sku.price.split("\\.")[1];
                    floatPriceTV.setText(priceFloat);
                } else {
                    floatPriceTV.setText("");
                }
                ViewVisibilityUtils.setVisible(intPriceTV);
                ViewVisibilityUtils.setVisible(floatPriceTV);
                TextStyler.applyFont(intPriceTV, (byte) 3);
                TextStyler.applyFont(floatPriceTV, (byte) 3);
            } else {
                // Invisible rather than gone keeps the price space in the card layout when no
                // price is given.
                ViewVisibilityUtils.setInvisible(intPriceTV);
                ViewVisibilityUtils.setInvisible(floatPriceTV);
            }
        }
        //购买次数或历史价格
        TextView buyTimesOrHisPriceTV = viewHolder.buyTimesOrHistoryPriceView;
        if (null != buyTimesOrHisPriceTV) {
            // Type null, "1" and "3" show the buy count when it is positive; "2" shows the history
            // price; any other type hides the line and keeps its space.
            if (null == type) {
                if (sku.buyCount > 0) {
                    showBuyCount(context, sku.buyCount, buyTimesOrHisPriceTV);
                } else {
                    ViewVisibilityUtils.setInvisible(buyTimesOrHisPriceTV);
                }
            } else if ("2".equals(type)) {
                if (!TextUtils.isEmpty(sku.historyPrice)) {
                    ViewVisibilityUtils.setVisible(buyTimesOrHisPriceTV);
                    buyTimesOrHisPriceTV.setText(sku.historyPrice);
                    TextStyler.applyFont(buyTimesOrHisPriceTV, (byte) 3);
                    // setFlags replaces all paint flags with strike-through alone; showBuyCount
                    // clears that bit when the view later shows a count.
                    buyTimesOrHisPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    buyTimesOrHisPriceTV.setTextColor(ContextCompat.getColor
                            (context, com.weltetia.common.R.color.c_848689));
                } else {
                    ViewVisibilityUtils.setInvisible(buyTimesOrHisPriceTV);
                }
            } else if ("1".equals(type)) {
                if (sku.buyCount > 0) {
                    showBuyCount(context, sku.buyCount, buyTimesOrHisPriceTV);
                } else {
                    ViewVisibilityUtils.setInvisible(buyTimesOrHisPriceTV);
                }
            } else if ("3".equals(type)) {
                if (sku.buyCount > 0) {
                    showBuyCount(context, sku.buyCount, buyTimesOrHisPriceTV);
                } else {
                    ViewVisibilityUtils.setInvisible(buyTimesOrHisPriceTV);
                }
            } else {
                ViewVisibilityUtils.setInvisible(buyTimesOrHisPriceTV);
            }
        }
        if (showGuide) {
            showGuide = false;
            // The preference defaults to true, so the guide appears only until the flag has been
            // written once; it is written false right after, whether or not the guide was shown.
            boolean first = SharedPreferencesUtil.getBoolean("ALWAYS_BUY_LONG_CLICK_GUIDE", true);
            if (first) {
                if (guideCallback != null) {
                    // The callback records this card's guide view on the outer adapter before the
                    // view is made visible.
                    guideCallback.setGuideView(guideView);
                }
                ViewVisibilityUtils.setVisible(guideView);
            }
            SharedPreferencesUtil.putBoolean("ALWAYS_BUY_LONG_CLICK_GUIDE", false);
        }
    }

    /**
     * Colours by count: 3 or more uses c_f23030, exactly 2 uses c_ff901a, and 1 uses c_848689;
     * callers pass only counts above zero.
     */
    private static void showBuyCount(Context context, int count, TextView view) {
        ViewVisibilityUtils.setVisible(view);
        if (count > 2) {
            view.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_f23030));
        } else if (count > 1) {
            view.setTextColor(ContextCompat.getColor(context,
                    R.color.c_ff901a));
        } else {
            view.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_848689));
        }
        // Clears only the strike-through bit and keeps the other paint flags, so a count is never
        // drawn crossed out.
        view.getPaint().setFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        view.setText(context.getString(R.string.always_has_buy_count, count));
        TextStyler.applyFont(view, (byte) 3);
    }
}
