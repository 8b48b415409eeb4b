/*
 * Draws an ImageSpan's drawable so that its vertical middle lines up with the middle of the
 * surrounding text's ascent-to-descent range. The default baseline alignment is not used. Only
 * drawing is changed; the span's reported size still comes from ImageSpan.
 */
package com.jd.lib.ordercenter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import android.support.annotation.NonNull;

/**
 * 拓展Android自带的Span可以导致图片与文字竖直对齐
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // This is the midpoint between ascent and descent, both measured from baseline y, minus
        // half the drawable's height. For example, y=100, ascent=-40, descent=10 and bounds
        // bottom=30 give 85-15=70, so the image spans 70..100 and is centred on 85.
        int transY = (y+y+fontMetricsInt.descent+fontMetricsInt.ascent)/2 - b.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
