/*
 * Pairs one BarrageTextView with its scroll animation. The view is made visible when scrolling
 * starts; at the end it is detached, counted off and handed to the pool.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jd.lib.ordercenter.core.ui.barrage.BarrageController;

/**
 * 弹幕开始滚动时显示；滚出屏幕后移除并回收
 */
final class BarrageAnimatorListener extends AnimatorListenerAdapter {
    final BarrageView view;
    final BarrageTextView textView;

    BarrageAnimatorListener(BarrageView view, BarrageTextView textView) {
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        textView.setVisibility(View.GONE);
        // Removal must come before recycle, since a view taken from the pool can only be added to
        // a parent if it has none.
        view.removeView(textView);
        view.barrageCount--;
        BarrageController.recycle(textView);
    }
}
