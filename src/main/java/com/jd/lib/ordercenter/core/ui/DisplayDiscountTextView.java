/*
 * A plain TextView subclass. Every constructor only passes its arguments to TextView, so sizing
 * and styling come from the spans the caller sets.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 券面额的文字（调用方用 span 排好整数、小数的字号）
 */
public class DisplayDiscountTextView extends TextView {

    public DisplayDiscountTextView(Context context) {
        super(context);
    }

    public DisplayDiscountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayDiscountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
