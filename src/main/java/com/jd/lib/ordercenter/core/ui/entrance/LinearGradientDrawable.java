/*
 * Paints a rounded rectangle filled with a diagonal gradient between two colours. Size and colours
 * come only from the setters, not from getBounds, so they must be set and the drawable invalidated
 * before the fill appears.
 */
package com.jd.lib.ordercenter.core.ui.entrance;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

public final class LinearGradientDrawable extends Drawable {
    private int width;
    private int height;
    private int startColor;
    private int endColor;
    private RectF bounds;
    private LinearGradient shader = null;
    private Paint paint = null;

    public LinearGradientDrawable() {
        this.paint = new Paint();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (Log.D) {
            Log.d("LinearGradientDrawable", "draw: " + ("width:" + this.width + " height:" + this.height));
        }
        // The rect and shader are rebuilt on every draw from the stored size. The gradient runs
        // from the top-left corner to the bottom-right, and CLAMP holds the end colours beyond
        // that. While width and height are 0 the rect is empty and nothing shows.
        this.bounds = new RectF(0.0f, 0.0f, this.width, this.height);
        this.shader = new LinearGradient(0.0f, 0.0f, this.width, this.height, this.startColor, this.endColor, Shader.TileMode.CLAMP);
        this.paint.setShader(this.shader);
        this.paint.setAntiAlias(true);
        canvas.drawRoundRect(this.bounds, DPIUtil.dip2px(13.0f), DPIUtil.dip2px(13.0f), this.paint);
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Intrinsic size reports the values given to setWidth and setHeight, which are 0 until
        // set.
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    public final void setStartColor(int i) {
        this.startColor = i;
    }

    public final void setEndColor(int i) {
        this.endColor = i;
    }

    public final void setWidth(int i) {
        this.width = i;
    }

    public final void setHeight(int i) {
        this.height = i;
    }
}
