/*
 * Plays the add-to-cart animation from the view held by a ShopCountCallback toward the activity's
 * cart button and count view. It passes the callback's text and the activity's refreshRunnable,
 * and nothing plays when that view is not an ImageView.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.widget.ImageView;

import com.jd.lib.ordercenter.OrderActionUtil;

final class ImageDisplayRunnable implements Runnable {
    final ShopCountCallback parent;

    ImageDisplayRunnable(ShopCountCallback callback) {
        parent = callback;
    }

    @Override
    public final void run() {
        if (parent.view instanceof ImageView) {
            OrderActionUtil.playAddCartAnim(parent.activity.cartButton, parent.activity.cartCountView, parent.activity,
                    (ImageView) parent.view, parent.text, parent.activity.refreshRunnable);
        }
    }
}
