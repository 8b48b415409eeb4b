/*
 * ViewPager for the layer, with a helper that maps any adapter position to a real page index.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 浮层的 ViewPager; 适配器的位置按页数取模得到真实位置
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps negative positions too: position 7 with 3 pages gives 1, and position -1 gives 2. A
     * count of 0 or less gives 0.
     */
    public static int toRealPosition(int position, int count) {
        if (count <= 0) {
            return 0;
        }
        return (position % count + count) % count;
    }
}
