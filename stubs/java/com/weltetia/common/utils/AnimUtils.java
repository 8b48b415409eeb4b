// Stand-in for the platform's add-to-cart animation: the image flies (and shrinks) from start to end over the
// activity's window, then the listener hears onFinish().
package com.weltetia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weltetia.sdk.utils.DPIUtil;

public class AnimUtils {
    private static final long DURATION = 500;

    public interface OnAnimFinishListener {
        void onFinish();
    }

    /** sizeDp: the flying image's size; start/end: window coordinates; cartView: where it lands (unused for drawing). */
    public static void startAddCarAnim(Context context, final ImageView image, int[] start, int[] end, View cartView,
                                       final OnAnimFinishListener listener, int sizeDp) {
        if (!(context instanceof Activity) || image == null) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        final ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        int size = DPIUtil.dip2px(sizeDp);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = start[0] - size / 2;
        params.topMargin = start[1] - size / 2;
        if (image.getParent() instanceof ViewGroup) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        final FrameLayout layer = new FrameLayout(context);
        layer.addView(image, params);
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, end[0] - start[0], 0, end[1] - start[1]));
        set.addAnimation(new ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(layer);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.startAnimation(set);
    }
}
