/*
 * Binds the always-buy and recommendation floors of a list row. Each public bind method fills up
 * to three SKU slots, or one horizontal SKU, or a nested horizontal RecyclerView, and then records
 * the bound SKUs as exposures. Shared static helpers fill the cart button, promotion, split price
 * and the text under the price, which the floor type chooses. The holder keeps a one-shot
 * guidePending flag and a positionStore. The nested list's scroll listener writes to positionStore
 * and the recycler bind reads it back. Exposures are recorded only after setTracker has supplied a
 * reporter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyMayBuyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendGridFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendHorizontalFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendRecyclerFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.AlwaysBuyAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.AlwaysBuySkuAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.AlwaysBuyActivity;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public final class AlwaysBuyViewHolder extends BaseViewHolder {
    /**
     * Stays true until the first item bound in this holder reaches showLongClickGuide, which
     * clears it. At most one item per holder can show the long-press guide.
     */
    private boolean guidePending = false;
    
    /**
     * Shared with the adapter and the nested list's scroll listener. It holds the saved scroll
     * pair and receives the guide view. Each use here checks it for null except the scroll restore
     * in bindRecommendRecyclerFloor, which needs it non-null.
     */
    AlwaysBuyAdapter.AlwaysBuyAdapterCallback positionStore;
    
    public AlwaysBuyViewHolder(View v, AlwaysBuyAdapter.AlwaysBuyAdapterCallback positionStore, boolean guidePending) {
        super(v);
        this.positionStore = positionStore;
        this.guidePending = guidePending;
    }
    
    /**
     * Fills the three recommend slots from floor.mSkus. One SKU shows only slot 1, two SKUs show
     * slots 1 and 2, and three or more show all three slots using the first three SKUs.
     */
    public final void bindRecommendGridFloor(Context context, AlwaysBuyRecommendGridFloor floor, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        View itemView01 = getConvertView().findViewById(R.id.lib_order_center_recommend_grid_item_01).findViewById(R.id.lib_order_center_always_buy_recommend_list_root);
        View itemView02 = getConvertView().findViewById(R.id.lib_order_center_recommend_grid_item_02).findViewById(R.id.lib_order_center_always_buy_recommend_list_root);
        View itemView03 = getConvertView().findViewById(R.id.lib_order_center_recommend_grid_item_03).findViewById(R.id.lib_order_center_always_buy_recommend_list_root);
        List<AlwaysBuySku> mSkus = floor.mSkus;
        String mType = floor.type;
        
        if (mSkus.size() == 1) {
            ViewVisibilityUtils.show(itemView01);
            ViewVisibilityUtils.hide(itemView02);
            ViewVisibilityUtils.hide(itemView03);
            // A slot is filled only when its view exists. The SKU is set as the view's tag, so the
            // view handed to the shared listeners carries its item.
            if (itemView01 != null) {
                itemView01.setTag(mSkus.get(0));
                bindRecommendGridItem(context, itemView01, mSkus.get(0), clickListener, mType);
            }
        } else if (mSkus.size() == 2) {
            ViewVisibilityUtils.show(itemView01);
            ViewVisibilityUtils.show(itemView02);
            ViewVisibilityUtils.hide(itemView03);
            if (itemView01 != null && itemView02 != null) {
                itemView01.setTag(mSkus.get(0));
                itemView02.setTag(mSkus.get(1));
                bindRecommendGridItem(context, itemView01, mSkus.get(0), clickListener, mType);
                bindRecommendGridItem(context, itemView02, mSkus.get(1), clickListener, mType);
            }
        } else {
            ViewVisibilityUtils.show(itemView01);
            ViewVisibilityUtils.show(itemView02);
            ViewVisibilityUtils.show(itemView03);
            if (itemView01 != null && itemView02 != null && itemView03 != null) {
                itemView01.setTag(mSkus.get(0));
                itemView02.setTag(mSkus.get(1));
                itemView03.setTag(mSkus.get(2));
                bindRecommendGridItem(context, itemView01, mSkus.get(0), clickListener, mType);
                bindRecommendGridItem(context, itemView02, mSkus.get(1), clickListener, mType);
                bindRecommendGridItem(context, itemView03, mSkus.get(2), clickListener, mType);
            }
        }
        // Listeners go on every existing slot, hidden ones included, so each slot's listener is
        // replaced on every bind.
        if (itemView01 != null) {
            itemView01.setOnClickListener(clickListener);
            itemView01.setOnLongClickListener(longClickListener);
        }
        if (itemView02 != null) {
            itemView02.setOnClickListener(clickListener);
            itemView02.setOnLongClickListener(longClickListener);
        }
        if (itemView03 != null) {
            itemView03.setOnClickListener(clickListener);
            itemView03.setOnLongClickListener(longClickListener);
        }
    
        // Exposure covers the whole list, including SKUs past the three that are shown.
        if (mSkus != null && mSkus.size() > 0) {
            trackExposure(mSkus);
        }
    }
    
    /**
     * Binds one recommend slot. A null SKU skips everything, so the slot keeps whatever an earlier
     * bind put there.
     */
    private void bindRecommendGridItem(Context context, View itemView, AlwaysBuySku item, View.OnClickListener clickListener, String mType) {
        if (item != null) {
            View recommendWareBuyCart = itemView.findViewById(R.id.lib_order_center_always_buy_recommend_ware_buy_cart);
            TextView itemPromotion = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_promotion);
            TextView itemIntPrice = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_int_price);
            TextView itemFloatPrice = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_float_price);
            TextView itemBuyTimes = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_buy_times_or_history_price);
            View actionMenuContainer = itemView.findViewById(R.id.lib_order_center_always_buy_action_menu);
            View guideView = itemView.findViewById(R.id.lib_order_center_always_buy_guide_view);
            SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.lib_order_center_grid_item_image);
            
            // The action menu is made invisible on every bind because slot views are reused.
            // Otherwise a menu shown for an earlier SKU would stay visible on this one.
            ViewVisibilityUtils.invisible(actionMenuContainer);
            
            bindCartButton(item, recommendWareBuyCart, clickListener, imageView);
            // An empty URL skips the load and leaves the image view unchanged.
            if (imageView != null && !TextUtils.isEmpty(item.imageUrl)) {
                NetworkUtils.loadImage(R.id.lib_order_center_always_buy_pic_tag, item.imageUrl, imageView, null, true, null);
            }
            bindPromotion(itemPromotion, item);
            bindPrice(itemIntPrice, itemFloatPrice, item);
            // mType picks what appears under the price; see bindBuyCount.
            bindBuyCount(context, itemBuyTimes, item, mType);
            showLongClickGuide(guideView);
        }
    }
    
    /**
     * Gives the nested horizontal RecyclerView a fresh layout manager and adapter, then restores
     * the saved scroll pair. It attaches a new scroll listener that writes that pair back as the
     * user scrolls.
     */
    public final void bindRecommendRecyclerFloor(Context context, AlwaysBuyRecommendRecyclerFloor floor, View.OnClickListener clickListener, View.OnLongClickListener longClickListener, AlwaysBuyActivity.AlwaysBuyCallback scrollCallback) {
        RecyclerView recyclerView = (RecyclerView) getConvertView().findViewById(R.id.lib_order_center_recommend_recycler_item);
    
        // A listener is added at the end of each bind, and the holder is rebound on reuse.
        // Clearing first keeps a single listener, so the callback and the saved position are not
        // triggered several times per scroll.
        recyclerView.clearOnScrollListeners();
    
        // Because a new layout manager replaces the old one on each bind, the earlier scroll spot
        // is lost unless it is restored from positionStore below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    
        recyclerView.setAdapter(new AlwaysBuySkuAdapter(floor.mSkus, clickListener, longClickListener, floor.type, guidePending, positionStore));
    
        //recyclerViewの初期化及び再表示ごとにスクロールpositionを復元する
        if (positionStore.getLastVisiblePos() >= Integer.MIN_VALUE && positionStore.getFirstVisiblePos() >= Integer.MIN_VALUE) {
            // The first value is used as the adapter position and the second as the pixel offset.
            // These match what the scroll listener saved from the first child's position and left
            // edge.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null) {
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(positionStore.getFirstVisiblePos(), positionStore.getLastVisiblePos());
                }
            }
        }
    
        recyclerView.addOnScrollListener(new AlwaysBuyScrollListener(this, scrollCallback));
        if (floor != null && floor.mSkus != null && floor.mSkus.size() > 0) {
            trackExposure(floor.mSkus);
        }
    }
    
    /**
     * Binds a single SKU row. When floor.alwaysBuySku is null, nothing is bound and no exposure is
     * recorded.
     */
    public final void bindRecommendHorizontalFloor(Context context, AlwaysBuyRecommendHorizontalFloor floor, View.OnClickListener clickListener) {
        View recommendWareBuyCart = getView(R.id.lib_order_center_always_buy_recommend_ware_buy_cart);
        View itemView = getView(R.id.lib_order_center_always_buy_recommend_list_root);
        TextView itemPromotion = (TextView) getView(R.id.lib_order_center_always_buy_promotion);
        TextView itemName = (TextView) getView(R.id.lib_order_center_always_buy_recommend_ware_info);
        TextView itemIntPrice = (TextView) getView(R.id.lib_order_center_always_buy_recommend_ware_int_price);
        TextView itemFloatPrice = (TextView) getView(R.id.lib_order_center_always_buy_recommend_ware_float_price);
        TextView itemBuyTimes = (TextView) getView(R.id.lib_order_center_always_buy_recommend_ware_history_buy_times_price);
        SimpleDraweeView imageView = (SimpleDraweeView) getView(R.id.lib_order_center_always_buy_recommend_ware_pic);
        
        if (floor.alwaysBuySku != null) {
            // bindCartButton repeats this visibility choice when the button exists, and also sets
            // the button's tags and listener.
            if (floor.alwaysBuySku.showCart) {
                ViewVisibilityUtils.show(recommendWareBuyCart);
            } else {
                ViewVisibilityUtils.invisible(recommendWareBuyCart);
            }
            bindCartButton(floor.alwaysBuySku, recommendWareBuyCart, clickListener, imageView);
            if (itemView != null) {
                itemView.setTag(floor.alwaysBuySku);
                itemView.setOnClickListener(clickListener);
            }
            if (itemName != null) {
                if (!TextUtils.isEmpty(floor.alwaysBuySku.skuName)) {
                    ViewVisibilityUtils.show(itemName);
                    itemName.setText(floor.alwaysBuySku.skuName);
                } else {
                    ViewVisibilityUtils.hide(itemName);
                }
            }
            
            bindPrice(itemIntPrice, itemFloatPrice, floor.alwaysBuySku);
            
            // A null type makes the promotion invisible and leaves the text under the price
            // untouched, so that view keeps what a previous bind set. Any other type goes through
            // bindPromotion and bindBuyCount.
            if (floor.type == null) {
                ViewVisibilityUtils.invisible(itemPromotion);
            } else {
                bindPromotion(itemPromotion, floor.alwaysBuySku);
                bindBuyCount(context, itemBuyTimes, floor.alwaysBuySku, floor.type);
            }
            if (imageView != null) {
                // Unlike the grid slots, this image loads through JDImageUtils and has no
                // empty-URL check.
                JDImageUtils.displayImage(floor.alwaysBuySku.imageUrl, imageView, null, true);
            }
            
            // trackExposure takes a list, so the single SKU is wrapped in one.
            List<AlwaysBuySku> mSkus = new ArrayList<>();
            mSkus.add(floor.alwaysBuySku);
    
            trackExposure(mSkus);
        }
    }
    
    /**
     * Delegates to bindGridItems with the may-buy slot containers. The always-buy floor below
     * differs only in its container ids and in which list field of the floor it reads.
     */
    public final void bindMayBuyFloor(Context context, AlwaysBuyMayBuyFloor floor, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        bindGridItems(context,
                getConvertView().findViewById(R.id.lib_order_center_may_buy_item_01).findViewById(R.id.always_buy_grid_item_root),
                getConvertView().findViewById(R.id.lib_order_center_may_buy_item_02).findViewById(R.id.always_buy_grid_item_root),
                getConvertView().findViewById(R.id.lib_order_center_may_buy_item_03).findViewById(R.id.always_buy_grid_item_root),
                floor.mAlwaysBuySkus, clickListener, longClickListener);
    }
    
    public final void bindAlwaysBuyFloor(Context context, AlwaysBuyFloor floor, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        bindGridItems(context,
                getConvertView().findViewById(R.id.lib_order_center_always_buy_item_01).findViewById(R.id.always_buy_grid_item_root),
                getConvertView().findViewById(R.id.lib_order_center_always_buy_item_02).findViewById(R.id.always_buy_grid_item_root),
                getConvertView().findViewById(R.id.lib_order_center_always_buy_item_03).findViewById(R.id.always_buy_grid_item_root),
                floor.mAlwaysBuySku, clickListener, longClickListener);
    }
    
    /**
     * Uses the same one, two, or three-or-more slot rule as bindRecommendGridFloor, with listeners
     * set on every existing slot. Each slot is filled by bindGridItem, and exposure covers the
     * full list.
     */
    private void bindGridItems(Context context, View itemView01, View itemView02, View itemView03, List<AlwaysBuySku> mSkus, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        if (mSkus.size() == 1) {
            ViewVisibilityUtils.show(itemView01);
            ViewVisibilityUtils.hide(itemView02);
            ViewVisibilityUtils.hide(itemView03);
            if (itemView01 != null) {
                itemView01.setTag(mSkus.get(0));
                bindGridItem(context, itemView01, mSkus.get(0), clickListener);
            }
        } else if (mSkus.size() == 2) {
            ViewVisibilityUtils.show(itemView01);
            ViewVisibilityUtils.show(itemView02);
            ViewVisibilityUtils.hide(itemView03);
            if (itemView01 != null && itemView02 != null) {
                itemView01.setTag(mSkus.get(0));
                itemView02.setTag(mSkus.get(1));
                bindGridItem(context, itemView01, mSkus.get(0), clickListener);
                bindGridItem(context, itemView02, mSkus.get(1), clickListener);
            }
        } else {
            ViewVisibilityUtils.show(itemView01);
            ViewVisibilityUtils.show(itemView02);
            ViewVisibilityUtils.show(itemView03);
            if (itemView01 != null && itemView02 != null && itemView03 != null) {
                itemView01.setTag(mSkus.get(0));
                itemView02.setTag(mSkus.get(1));
                itemView03.setTag(mSkus.get(2));
                bindGridItem(context, itemView01, mSkus.get(0), clickListener);
                bindGridItem(context, itemView02, mSkus.get(1), clickListener);
                bindGridItem(context, itemView03, mSkus.get(2), clickListener);
            }
        }
        if (itemView01 != null) {
            itemView01.setOnClickListener(clickListener);
            itemView01.setOnLongClickListener(longClickListener);
        }
        if (itemView02 != null) {
            itemView02.setOnClickListener(clickListener);
            itemView02.setOnLongClickListener(longClickListener);
        }
        if (itemView03 != null) {
            itemView03.setOnClickListener(clickListener);
            itemView03.setOnLongClickListener(longClickListener);
        }
        
        if (mSkus != null && mSkus.size() > 0) {
            trackExposure(mSkus);
        }
    }
    
    /**
     * Works like bindRecommendGridItem, but uses the grid cart button id and a null type. As a
     * result the text under the price is the purchase count when it is above zero.
     */
    private void bindGridItem(Context context, View itemView, AlwaysBuySku item, View.OnClickListener clickListener) {
        if (item != null) {
            View wareBuyCart = itemView.findViewById(R.id.lib_order_center_grid_item_cart);
            TextView itemPromotion = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_promotion);
            TextView itemIntPrice = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_int_price);
            TextView itemFloatPrice = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_float_price);
            TextView itemBuyTimes = (TextView) itemView.findViewById(R.id.lib_order_center_grid_item_buy_times_or_history_price);
            View actionMenuContainer = itemView.findViewById(R.id.lib_order_center_always_buy_action_menu);
            View guideView = itemView.findViewById(R.id.lib_order_center_always_buy_guide_view);
            SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.lib_order_center_grid_item_image);
            
            ViewVisibilityUtils.invisible(actionMenuContainer);
            
            bindCartButton(item, wareBuyCart, clickListener, imageView);
            if (imageView != null && !TextUtils.isEmpty(item.imageUrl)) {
                NetworkUtils.loadImage(R.id.lib_order_center_always_buy_pic_tag, item.imageUrl, imageView, null, true, null);
            }
            bindPromotion(itemPromotion, item);
            bindPrice(itemIntPrice, itemFloatPrice, item);
            bindBuyCount(context, itemBuyTimes, item, (String) null);
            showLongClickGuide(guideView);
        }
    }
    
    /**
     * Shows the cart button only when item.showCart is set. The button then gets the SKU and the
     * product image view as keyed tags, plus the shared click listener, so the view passed to the
     * listener carries both. When the button is hidden, its earlier tags and listener are left as
     * they were.
     */
    private static void bindCartButton(AlwaysBuySku item, View addToCartButton, View.OnClickListener clickListener, View imageView) {
        if (addToCartButton != null) {
            if (item.showCart) {
                ViewVisibilityUtils.show(addToCartButton);
                addToCartButton.setTag(R.id.lib_order_center_tag_sku, item);
                addToCartButton.setTag(R.id.lib_order_center_tag_view, imageView);
                addToCartButton.setOnClickListener(clickListener);
            } else {
                ViewVisibilityUtils.invisible(addToCartButton);
            }
        }
    }
    
    /**
     * An empty or null promotion makes the view invisible, so stale text from a reused view does
     * not show.
     */
    private static void bindPromotion(TextView itemPromotion, AlwaysBuySku item) {
        if (itemPromotion != null) {
            if (!TextUtils.isEmpty(item.promotion)) {
                ViewVisibilityUtils.show(itemPromotion);
                itemPromotion.setText(item.promotion);
            } else {
                ViewVisibilityUtils.invisible(itemPromotion);
            }
        }
    }
    
    /**
     * Nothing changes unless both price views exist. The price is split on a literal dot: "12.90"
     * gives "12" and ".90", "15" gives "15" and an empty fraction, and "12." gives only "12"
     * because split drops a trailing empty part.
     */
    private static void bindPrice(TextView itemIntPrice, TextView itemFloatPrice, AlwaysBuySku item) {
        if (itemIntPrice != null && itemFloatPrice != null) {
            if (!TextUtils.isEmpty(item.price)) {
                String[] splittedPrice = item.price.split("\\.");
                itemIntPrice.setText(splittedPrice[0]);
                if (splittedPrice.length >= 2) {
                    itemFloatPrice.setText("." + splittedPrice[1]);
                } else {
                    itemFloatPrice.setText("");
                }
                TextStyler.setStyle(itemIntPrice, (byte) 3);
                TextStyler.setStyle(itemFloatPrice, (byte) 3);
                ViewVisibilityUtils.show(itemIntPrice);
                ViewVisibilityUtils.show(itemFloatPrice);
            } else {
                ViewVisibilityUtils.hide(itemIntPrice);
                ViewVisibilityUtils.hide(itemFloatPrice);
            }
        }
    }
    
    /**
     * Chooses the text under the price by type. Null, "1" and "3" show the purchase count when it
     * is above zero. "2" shows the history price, struck through, when it is present. Any other
     * type hides the view.
     */
    private static void bindBuyCount(Context context, TextView itemBuyTimes, AlwaysBuySku item, String mType) {
        if (itemBuyTimes != null) {
            if (mType == null) {
                if (item.buyCount > 0) {
                    showBuyCount(context, item.buyCount, itemBuyTimes);
                } else {
                    ViewVisibilityUtils.hide(itemBuyTimes);
                }
            } else if ("2".equals(mType)) {
                //history price, struck through
                if (!TextUtils.isEmpty(item.historyPrice)) {
                    ViewVisibilityUtils.show(itemBuyTimes);
                    itemBuyTimes.setText(item.historyPrice);
                    TextStyler.setStyle(itemBuyTimes, (byte) 3);
                    // setFlags replaces the paint's whole flag set with only the strike-through
                    // bit. showBuyCount later clears just that bit, which matters because the same
                    // TextView is reused for purchase counts.
                    itemBuyTimes.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    itemBuyTimes.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_848689));
                } else {
                    ViewVisibilityUtils.hide(itemBuyTimes);
                }
            } else if ("1".equals(mType)) {
                if (item.buyCount > 0) {
                    showBuyCount(context, item.buyCount, itemBuyTimes);
                } else {
                    ViewVisibilityUtils.hide(itemBuyTimes);
                }
            } else if ("3".equals(mType)) {
                if (item.buyCount > 0) {
                    showBuyCount(context, item.buyCount, itemBuyTimes);
                } else {
                    ViewVisibilityUtils.hide(itemBuyTimes);
                }
            } else {
                ViewVisibilityUtils.hide(itemBuyTimes);
            }
        }
    }
    
    /**
     * Every caller passes a count above zero. Color tiers: 3 or more uses c_f23030, exactly 2 uses
     * c_ff901a, and 1 uses c_848689; for example, buyCount 5 takes the first branch.
     * Strike-through is cleared afterwards, so a view that once showed a history price is not
     * crossed out.
     */
    private static void showBuyCount(Context context, int buyCount, TextView itemBuyTimes) {
        ViewVisibilityUtils.show(itemBuyTimes);
        if (buyCount > 2) {
            itemBuyTimes.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_f23030));
        } else if (buyCount > 1) {
            itemBuyTimes.setTextColor(ContextCompat.getColor(context, R.color.c_ff901a));
        } else {
            itemBuyTimes.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_848689));
        }
        //remove strike-through
        itemBuyTimes.getPaint().setFlags(itemBuyTimes.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        itemBuyTimes.setText(context.getString(R.string.always_has_buy_count, buyCount));
        TextStyler.setStyle(itemBuyTimes, (byte) 3);
    }
    
    /**
     * Acts at most once per holder, because guidePending is cleared on the first call. The guide
     * shows only while the stored flag is still true, which is its default. The flag is then set
     * to false, so no later holder shows the guide either. The shown guide view is also handed to
     * positionStore.
     */
    private void showLongClickGuide(View guideView) {
        if (guidePending) {
            guidePending = false;
            if (SharedPreferencesUtil.getBoolean("ALWAYS_BUY_LONG_CLICK_GUIDE", true)) {
                if (positionStore != null) {
                    positionStore.setGuideView(guideView);
                }
                ViewVisibilityUtils.show(guideView);
            }
            SharedPreferencesUtil.putBoolean("ALWAYS_BUY_LONG_CLICK_GUIDE", false);
        }
    }
    
    /**
     * Null until setTracker is called; until then, binds record no exposures.
     */
    private PurchaseReporter tracker;
    public final void setTracker(PurchaseReporter tracker) {
        this.tracker = tracker;
    }
    
    /**
     * Each of the three reporter buffers gets a "-" before new data when it already holds content.
     * collectSkuFields is then called with 0, 1 and 2 in turn. For example, an empty buffer gets
     * no leading dash, while a buffer holding an earlier batch gets "-" so the batches stay
     * separated.
     */
    private void trackExposure(List<AlwaysBuySku> skus) {
        if (tracker != null) {
            PurchaseReporter reporter = tracker;
            if (reporter.skuIdsBuffer != null && reporter.skuIdsBuffer.length() != 0) {
                reporter.skuIdsBuffer.append("-");
            }
            tracker.collectSkuFields(skus, 0);
            PurchaseReporter reporter1 = tracker;
            if (reporter1.expositionPositionsBuffer != null && reporter1.expositionPositionsBuffer.length() != 0) {
                reporter1.expositionPositionsBuffer.append("-");
            }
            tracker.collectSkuFields(skus, 1);
            PurchaseReporter reporter2 = tracker;
            if (reporter2.purchasePositionBuffer != null && reporter2.purchasePositionBuffer.length() != 0) {
                reporter2.purchasePositionBuffer.append("-");
            }
            tracker.collectSkuFields(skus, 2);
        }
    }
}
