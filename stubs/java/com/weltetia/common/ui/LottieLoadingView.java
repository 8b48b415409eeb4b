// Stand-in for the platform's loading animation view: a centred indeterminate ProgressBar;
// freeResource() stops and removes it.
package com.weltetia.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LottieLoadingView extends FrameLayout {
    public LottieLoadingView(Context context) {
        this(context, null);
    }

    public LottieLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void freeResource() {
        removeAllViews();
    }
}
