/*
 * A vertical pair made of a horizontal progress bar and a gray status text, both built in code
 * rather than inflated. setProgress clamps the counts into a range the bar accepts. setStatus
 * shows the text only when there is some.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 创意拼购的进度：进度条（已拼 / 需拼）和下方状态文字
 */
public class IdeaPurchaseProgressView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView statusText;

    public IdeaPurchaseProgressView(Context context) {
        this(context, null);
    }

    public IdeaPurchaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        statusText = new TextView(context);
        statusText.setTextSize(12);
        statusText.setTextColor(0xFF999999);
        addView(statusText);
    }

    public void setProgress(int current, int total) {
        // The max is at least 1, so a total of 0 or below never produces a zero max.
        progressBar.setMax(Math.max(total, 1));
        // Progress is clamped to 0..max. For example, current 5 with total 3 gives max 3 and
        // progress 3. Current -2 gives 0. Total 0 gives max 1.
        progressBar.setProgress(Math.max(0, Math.min(current, Math.max(total, 1))));
    }

    /**
     * status 暂只用于区分是否展示文字：没有文字时隐藏
     */
    public void setStatus(String status, String bottomText) {
        statusText.setText(bottomText);
        // Null or empty bottomText hides the view with GONE, so it takes no space under the bar.
        statusText.setVisibility(bottomText == null || bottomText.length() == 0 ? GONE : VISIBLE);
    }
}
