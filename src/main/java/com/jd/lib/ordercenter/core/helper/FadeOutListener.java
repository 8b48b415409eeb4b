/*
 * Animation listener that, when its animation ends, clears the animation from the target view and
 * hides it; start and repeat events are ignored.
 */
package com.jd.lib.ordercenter.core.helper;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
    final View target;

    FadeOutListener(View target) {
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A null target makes the end event a no-op.
        if (target != null) {
            target.clearAnimation();
            ViewVisibilityUtils.hide(target);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
