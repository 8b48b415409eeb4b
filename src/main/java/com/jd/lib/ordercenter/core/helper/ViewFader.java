/*
 * Fades a visible view out over 50 ms and hides it when the animation ends.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weltetia.common.R;

public final class ViewFader {
    public static void fadeOut(Context context, View view) {
        // Null or already hidden views are left alone.
        if (view == null || !ViewVisibilityUtils.isVisible(view)) return;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popwin_anim_alpha_out);
        // If no animation loads, the view is hidden at once.
        if (animation == null) {
            ViewVisibilityUtils.hide(view);
        } else {
            animation.setDuration(CoreUiConstants.ANIM_DURATION_50);
            animation.setAnimationListener(new FadeOutListener(view));
            view.startAnimation(animation);
        }
    }
}
