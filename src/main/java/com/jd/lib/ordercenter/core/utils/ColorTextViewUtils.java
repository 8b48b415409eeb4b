/*
 * Colors the first match of a substring inside a text and puts the result on a TextView.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字中的子串标红
 */
public class ColorTextViewUtils {

    /** 子串的颜色 */
    public static final int SUB_COLOR = Color.parseColor("#FFF2270C");

    public void setText(TextView textView, String text, Context context, String sub) {
        if (textView == null) {
            return;
        }
        // Null text becomes an empty span, so the view is cleared rather than left as it was.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(sub)) {
            // Only the first occurrence gets SUB_COLOR: for "paid 10, owe 10" with sub "10", start
            // is 5 and the span covers 5 to 7.
            int start = text.indexOf(sub);
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(SUB_COLOR), start, start + sub.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
