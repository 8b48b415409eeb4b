package com.jd.lib.ordercenter.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 浮层滑到屏幕边后：原图显示在新位置，移除浮层
 */
final class DragEndRightListener implements Animation.AnimationListener {
    final DragImageView view;

    DragEndRightListener(DragImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        view.removeFloatView();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
