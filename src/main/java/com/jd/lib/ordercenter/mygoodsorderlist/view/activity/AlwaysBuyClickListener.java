/*
 * Routes taps on the always-buy screen by view id. Cart buttons start the add-to-cart action and
 * report the product. The cart icon opens the shopping cart, item rows open product detail, and
 * the check-more row asks for more floors. Every branch works through the owning
 * AlwaysBuyActivity, using its presenter's always-buy data, its tracker and its navigator. The
 * cart and item branches also expect the tapped view to carry an AlwaysBuySku in its tags.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;
import com.weltetia.corelib.utils.Log;

/**
 * One instance serves several view ids, and the id of the tapped view alone picks the branch.
 */
final class AlwaysBuyClickListener implements View.OnClickListener {
    final AlwaysBuyActivity activity;

    AlwaysBuyClickListener(AlwaysBuyActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The grid item and the recommend-ware cart buttons share this path; which of them fired
        // only changes the tracking call below.
        if (id == R.id.lib_order_center_grid_item_cart || id == R.id.lib_order_center_always_buy_recommend_ware_buy_cart) {
            //add to shop Cart
            try {
                // The SKU must sit under the sku tag key; without it nothing happens and no event
                // is reported.
                if (v.getTag(R.id.lib_order_center_tag_sku) instanceof AlwaysBuySku) {
                    AlwaysBuySku info = (AlwaysBuySku) v.getTag(R.id.lib_order_center_tag_sku);
                    // The animation source view is optional: without a View under the view tag key
                    // the cart action is skipped, but the tracking call below still runs.
                    if (v.getTag(R.id.lib_order_center_tag_view) instanceof View) {
                        View animView = (View) v.getTag(R.id.lib_order_center_tag_view);
                        // The cart button is shown before handleSkuAction runs;
                        // ImageDisplayRunnable passes this same button to the add-cart animation.
                        activity.cartButton.setVisibility(View.VISIBLE);
                        // Long.parseLong throws NumberFormatException on a null or non-numeric
                        // skuId; the catch below absorbs it, and the tracking calls are then
                        // skipped too.
                        AlwaysBuyActivity.handleSkuAction(activity, Long.parseLong(info.skuId), info.imageUrl, animView);
                    }
                    if (id == R.id.lib_order_center_grid_item_cart) {
                        activity.tracker.reportProductEvent(info, "OrderPurchase_AddShoppingCartPurchase", 0);
                    } else if (id == R.id.lib_order_center_always_buy_recommend_ware_buy_cart) {
                        int size = 0;
                        // The recommend list size goes out with the event: 4 recommended items
                        // report 4, and it stays 0 when the data has no recommendSkus or no items.
                        if (((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().recommendSkus != null &&
                                ((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().recommendSkus.items != null) {
                            size = ((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().recommendSkus.items.size();
                        }
                        activity.tracker.reportPricecutAddCart(info, size);
                    } else {
                        activity.tracker.reportProductEvent(info, "OrderPurchase_AddShoppingCartPurchase", 3);
                    }
                }
            } catch (Exception e) {
                // Failures are logged only when Log.D is set and are otherwise dropped, so a bad
                // tag or SKU leaves the tap without visible effect.
                if (Log.D) {
                    Log.d("AlwaysBuyActivity", "add to shopCart comes exception" + e);
                }
            }
        } else if (id == R.id.lib_order_center_always_buy_cart_btn) {
            // The cart opens first; the click label is the recommend type and the source page
            // joined by an underscore, e.g. type 1 from page home gives "1_home".
            activity.getNavigator().openShoppingCart(activity);
            MtaStats.sendClickWithLabel(activity.getBaseContext(),
                    5, "OrderPurchase_ShoppingCart",
                    (((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData()).getRecommendType() + "_" + activity.getPresenter().getFromPage());
        } else if (id == R.id.always_buy_grid_item_root || id == R.id.lib_order_center_always_buy_recommend_list_root) {
            try {
                // Here the SKU is the view's plain tag; a missing or wrong tag makes the cast,
                // field access or parse throw, and the catch drops the tap.
                final AlwaysBuySku info = (AlwaysBuySku) v.getTag();
                activity.getNavigator().openProductDetail(activity, Long.parseLong(info.skuId), info.price, "", info.imageUrl);
                // Tracking runs after navigation, so an exception in openProductDetail skips the
                // report as well.
                if (id == R.id.always_buy_grid_item_root) {
                    activity.tracker.reportProductEvent(info, "OrderPurchase_ProductPurchase", 0);
                } else if (id == R.id.lib_order_center_always_buy_recommend_list_root) {
                    int size = 0;
                    if (((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().recommendSkus != null &&
                            ((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().recommendSkus.items != null) {
                        size = ((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().recommendSkus.items.size();
                    }
                    activity.tracker.reportPricecutProduct(info, size);
                } else {
                    activity.tracker.reportProductEvent(info, "OrderPurchase_ProductPurchase", 3);
                }
            } catch (Exception e) {
                if (Log.D) {
                    Log.d("AlwaysBuyActivity", "jump to PD comes exception" + e);
                }
            }
        } else if (id == R.id.lib_order_center_always_buy_check_more_root) {
            // The check-more row is hidden before the presenter refreshes the floor list; then the
            // menu is closed and the tracker receives the mayBuy data and whether always-buy items
            // exist.
            ViewVisibilityUtils.hideView(v);
            ((AlwaysBuyPresenter) activity.getPresenter()).refreshFloorList();
            activity.getNavigator().toggleMenu(activity, false);
            activity.tracker.reportViewMoreClick(((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getAlwaysBuy().mayBuy,
                    ((AlwaysBuyPresenter) activity.getPresenter()).hasAlwaysBuyItems());
        }
    }
}
