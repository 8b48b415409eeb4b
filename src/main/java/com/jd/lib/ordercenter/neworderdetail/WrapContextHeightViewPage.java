/*
 * ViewPager whose height is fixed to its tallest attached child, measured before the normal pager
 * measure pass.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度随内容的 ViewPager：取已加载页面中最高的一页
 */
public class WrapContextHeightViewPage extends ViewPager {

    public WrapContextHeightViewPage(Context context) {
        super(context);
    }

    public WrapContextHeightViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each child report its natural height instead of the
            // pager's constraint.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or all heights zero, the incoming spec is kept; otherwise, e.g.,
        // children of 200 and 340 force exactly 340.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
