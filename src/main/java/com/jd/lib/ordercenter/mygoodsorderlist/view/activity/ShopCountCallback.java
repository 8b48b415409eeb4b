/*
 * Receives the cart count after an add-to-cart and stores it as an integer in the activity's
 * floorIndex. It then posts an ImageDisplayRunnable that animates the tapped view with the given
 * text.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.weltetia.corelib.utils.Log;

final class ShopCountCallback implements CartCountCallback {
    final AlwaysBuyActivity activity;
    final String text;
    final View view;

    ShopCountCallback(AlwaysBuyActivity act, View v, String s) {
        activity = act;
        view = v;
        text = s;
    }

    @Override
    public final void onResult(String count) {
        try {
            // A null or non-numeric count throws before the post, leaving floorIndex and the
            // animation untouched; the stack trace is printed only when Log.D is set.
            activity.floorIndex = Integer.parseInt(count);
            activity.post(new ImageDisplayRunnable(this));
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }
}
