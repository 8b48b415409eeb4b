/*
 * Moves the barrage text view sideways each frame by setting translationX to the animator's
 * current value.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.animation.ValueAnimator;

/**
 * 按动画值水平移动弹幕（从屏幕右边到左边外）
 */
final class BarrageUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BarrageView view;
    final BarrageTextView textView;

    BarrageUpdateListener(BarrageView view, BarrageTextView textView) {
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator; a float one would throw here.
        textView.setTranslationX((Integer) animation.getAnimatedValue());
    }
}
