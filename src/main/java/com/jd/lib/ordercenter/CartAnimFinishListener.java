/*
 * Runs when the fly-to-cart animation ends: it plays add_shoppingcar_anim on the cart count text
 * view, then runs an optional follow-up action.
 */
package com.jd.lib.ordercenter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.weltetia.common.utils.AnimUtils;

final class CartAnimFinishListener implements AnimUtils.OnAnimFinishListener {

    final Context context;
    final TextView textView;
    final Runnable onFinishAction;

    CartAnimFinishListener(Context context, TextView textView, Runnable runnable) {
        this.context = context;
        this.textView = textView;
        this.onFinishAction = runnable;
    }

    public final void onFinish() {
        Animation shoppingAnim = AnimationUtils.loadAnimation(context, com.weltetia.common.R.anim.add_shoppingcar_anim);
        textView.startAnimation(shoppingAnim);
        // startAnimation returns at once, so the action runs while the count animation is still
        // playing, not after it.
        if (onFinishAction != null) {
            onFinishAction.run();
        }
    }
}
