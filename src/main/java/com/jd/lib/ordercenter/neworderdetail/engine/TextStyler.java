/*
 * Sets a TextView's typeface from a style byte. 1 or 2 give bold, any other positive value gives
 * the default typeface, and zero, a negative value or a null view leave the view unchanged. The
 * four other public methods all delegate to applyStyle.
 */
package com.jd.lib.ordercenter.neworderdetail.engine;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 文字字体样式：1、2 加粗（标题、价格），3 数字字体（未内置数字字体时用默认字体）
 */
public final class TextStyler {

    private TextStyler() {
    }

    public static void applyStyle(TextView textView, byte style) {
        if (textView == null || style <= 0) {
            return;
        }
        if (style == 1 || style == 2) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Style 3 lands here, as does any value above 2.
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    public static void setStyle(TextView textView, byte style) {
        applyStyle(textView, style);
    }

    public static void applyTextStyle(TextView textView, byte style) {
        applyStyle(textView, style);
    }

    public static void applyFont(TextView textView, byte style) {
        applyStyle(textView, style);
    }

    public static void setFontStyle(TextView textView, byte style) {
        applyStyle(textView, style);
    }
}
