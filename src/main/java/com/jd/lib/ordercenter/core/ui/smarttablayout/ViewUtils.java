/*
 * Null-tolerant helpers that give a view's width, margins, padding and start or end edge in
 * pixels, and map start and end to left or right by the view's layout direction. A null view
 * yields 0 everywhere except isRtl, which passes the view straight to ViewCompat.
 */
package com.jd.lib.ordercenter.core.ui.smarttablayout;

import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

final class ViewUtils {
   static int getWidth(View v) {
        return v == null ?
            0 :
            v.getWidth();
    }

    /**
     * Sum of the laid-out width and the start and end margins. For example, width 200 with margins
     * 8 and 12 gives 220. A non-null view must carry MarginLayoutParams or the cast in
     * getTotalMargin fails.
     */
    static int getWidthWithMargins(View v) {
        return getWidth(v) +
            getTotalMargin(v);
    }

    /**
     * Returns the left position for LTR views, right for RTL.
     */
    static int getStartEdge(View v, boolean includePadding) {
        // In RTL the start is the right edge, so padding is subtracted. For example, a view with
        // left 100, right 300 and start padding 10 gives 290 in RTL and 110 in LTR.
        return v == null ?
            0 :
            isRtl(v) ?
                (includePadding ?
                    v.getRight() -
                        getPaddingStart(v) :
                    v.getRight()) :
                (includePadding ?
                    v.getLeft() +
                        getPaddingStart(v) :
                    v.getLeft());
    }

    static int getEndEdge(View v, boolean includePaddingr) {
        // The mirror of getStartEdge: in RTL the end is the left edge, so end padding is added to
        // it. In LTR it is subtracted from the right edge.
        return v == null ?
            0 :
            isRtl(v) ?
                (includePaddingr ?
                    v.getLeft() +
                        getPaddingEnd(v) :
                    v.getLeft()) :
                (includePaddingr ?
                    v.getRight() -
                        getPaddingEnd(v) :
                    v.getRight());
    }

    static int getPaddingStart(View v) {
        return v == null ?
            0 :
            ViewCompat.getPaddingStart(v);
    }

    private static int getPaddingEnd(View v) {
        return v == null ?
            0 :
            ViewCompat.getPaddingEnd(v);
    }

    /**
     * Unlike the other getters, the cast happens before any check of the layout params, so a
     * non-null view must have MarginLayoutParams.
     */
    static int getMarginEnd(View v) {
        return v == null ?
            0 :
            MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) v.getLayoutParams());
    }

    static int getTotalMargin(View v) {
        if (v == null) {
            return 0;
        }
        // The cast requires MarginLayoutParams, and start and end are resolved by the compat
        // helper rather than read as left and right.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginStart(layoutParams) +
            MarginLayoutParamsCompat.getMarginEnd(layoutParams);
    }

    /**
     * Not null-tolerant: the view is handed to ViewCompat unchecked.
     */
    static boolean isRtl(View v) {
        return ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    static int getMeasuredWidth(View v) {
        return v == null ? 0 : v.getMeasuredWidth();
    }

    static int getMarginStart(View v) {
        return v == null ? 0 : MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) v.getLayoutParams());
    }
}
