/*
 * A RelativeLayout that, on every size change, posts a KeyboardLayoutRunnable with the new and old
 * heights and a threshold, so that work runs after the current layout pass instead of inside it.
 * The resize listener from either setter is kept in a package-visible field.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.weltetia.jdsdk.utils.DPIUtil;

public class JDResizeRelativeLayout extends RelativeLayout {
    ResizeListener resizeListener;
    int lastHeight = 0;
    /** 键盘收起时见过的最大高度 */
    int maxBottom = 0;
    /**
     * Created on the constructing thread, so posted work runs on that thread's looper.
     */
    private Handler handler = new Handler();
    public JDResizeRelativeLayout(Context context) {
        super(context);
    }

    public JDResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setResizeListener(ResizeListener l) {
        resizeListener = l;
    }

    public final void setOnResizeListener(ResizeListener l) {
        setResizeListener(l);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The threshold is DPIUtil.percentHeight(0.3f) floored at 200: a result of 150 becomes
        // 200, while one of 576 stays 576.
        int limit= (int)(DPIUtil.percentHeight(0.3f));
        limit = limit < 200 ? 200 :limit;
        handler.post(new KeyboardLayoutRunnable(this, h, oldh, limit));
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
