/*
 * Animation listener for the right slide whose only action is at the end; the start and repeat
 * callbacks are empty.
 */
package com.jd.lib.ordercenter.core.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 浮层滑到屏幕边后：原图显示在新位置，移除浮层
 */
final class MoveRightListener implements Animation.AnimationListener {
    final DragImageView view;

    MoveRightListener(DragImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Visibility is restored before removeFloatView runs, so the original shows up first.
        view.setVisibility(View.VISIBLE);
        DragImageView.removeFloatView(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
