/*
 * Opens product, cart and similar-item pages and manages the action menu of each always-buy item.
 * bindActions shows the menu inside a tapped item view, chooses which of the similar and delete
 * actions appear from the item's AlwaysBuySku tag, and attaches the click listeners. Those
 * listeners read menuView back in order to hide the menu. toggleMenu later closes an open menu,
 * either at once or with a fade.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.content.Context;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.helper.ViewFader;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMyStreetHelper;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.frame.IMyActivity;

import java.lang.ref.WeakReference;

public final class SkuActionNavigator extends BaseNavigator {
    /**
     * Held weakly so the navigator does not keep an item view alive. It is null until the first
     * bindActions and may come back empty once the view is gone. Only one menu is tracked at a
     * time.
     */
    WeakReference<View> menuView;

    /**
     * 进入商品详情页
     */
    public static void openProductDetail(Context context, long skuId, String price, String shopId, String imgUrl) {
        DeeplinkProductDetailHelper.startProductDetail(context, skuId, price, shopId, imgUrl, null);
    }
    /**
     * 点击购物车
     */
    public static void openShoppingCart(Context context) {
        DeepLinkCommonHelper.startShoppingCartActivity(context,null,true);
    }

    /**
     * 打开相似推荐页
     */
    public static void openSimilarProducts(IMyActivity mActivity, String skuId, String categoryId, String title, String imgUrl) {
        DeepLinkMyStreetHelper.jumpToSimilar(mActivity, skuId, categoryId,title,imgUrl, 0);
    }
    public static void hideView(View view) {
        ViewVisibilityUtils.hide(view);
    }

    public void bindActions(BaseActivity mActivity, View view, CartCountCallback dialogCallback, PurchaseReporter callback, String deleteMsg) {
        // A new menu is bound only when none is tracked or the tracked one is not visible, so
        // tapping another item while a menu is open does nothing.
        if (menuView == null || !ViewVisibilityUtils.isVisible(menuView.get())) {
            menuView = new WeakReference<>(view.findViewById(R.id.lib_order_center_always_buy_action_menu));
            View similar = view.findViewById(R.id.lib_order_center_always_buy_action_similar);
            View centerLine = view.findViewById(R.id.lib_order_center_always_buy_margin_view);
            View delete = view.findViewById(R.id.lib_order_center_always_buy_action_delete);
            AlwaysBuySku sku = (AlwaysBuySku) view.getTag();
            // The item view must carry an AlwaysBuySku tag with at least one action enabled.
            // Otherwise nothing is shown, although menuView already points at this item's menu.
            if (!(sku != null && (sku.showSimilar || sku.showDelete))) {
                return;
            }
            // menuView was just assigned, so this is true here. get() can still be null if the
            // item view holds no view with the menu id.
            if (menuView != null) {
                ViewVisibilityUtils.show(menuView.get());
            }
            // With both actions enabled, both are shown with the divider between them. With only
            // similar, the divider and delete are hidden. Otherwise only delete can be enabled,
            // since the check above ruled out neither, so the divider and similar are hidden.
            if (sku.showSimilar && sku.showDelete) {
                ViewVisibilityUtils.show(centerLine);
                ViewVisibilityUtils.show(similar);
                ViewVisibilityUtils.show(delete);
            } else if (sku.showSimilar) {
                hideView(centerLine);
                hideView(delete);
                ViewVisibilityUtils.show(similar);
            } else {
                hideView(centerLine);
                hideView(similar);
                ViewVisibilityUtils.show(delete);
            }
            // The listeners are replaced on each bind so they hold this tap's sku, callbacks and
            // delete text. The similar and delete views must exist in the item, or
            // setOnClickListener throws NullPointerException.
            similar.setOnClickListener(new SimilarClickListener(this, mActivity, sku, callback));
            delete.setOnClickListener(new DeleteClickListener(this, mActivity, dialogCallback, callback, sku, deleteMsg));
            if (menuView != null) {
                View menu = menuView.get();
                if (menu != null) {
                    menu.setOnClickListener(new MenuHideListener(this, menu));
                }
            }
        }
    }

    /**
     * Acts only when a tracked menu is visible. When isVisiable is false, any running animation is
     * cleared and the menu is hidden at once. When it is true, ViewFader fades the menu out
     * instead.
     */
    public void toggleMenu(Context context, boolean isVisiable) {
        if (menuView != null && ViewVisibilityUtils.isVisible(menuView.get())) {
            View view = menuView.get();
            if (!isVisiable) {
                if (view != null) {
                    // clearAnimation() stops any running animation on the menu before the
                    // immediate hide.
                    view.clearAnimation();
                }
                hideView(view);
                return;
            }
            ViewFader.fadeOut(context, view);
        }
    }
}
