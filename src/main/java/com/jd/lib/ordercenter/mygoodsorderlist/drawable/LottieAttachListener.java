/*
 * Starts the header's Lottie animation when its view is attached to a window, and cancels and
 * clears it on detach, so rows off screen stop animating.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

final class LottieAttachListener implements View.OnAttachStateChangeListener {
    final DrawableViewHolder owner;
    final LottieAnimationView lottieView;

    LottieAttachListener(DrawableViewHolder owner,LottieAnimationView lottieView) {
        this.owner = owner;
        this.lottieView = lottieView;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // The check keeps an animation that is already running from being restarted.
        if (!lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        lottieView.cancelAnimation();
        lottieView.clearAnimation();
    }
}
