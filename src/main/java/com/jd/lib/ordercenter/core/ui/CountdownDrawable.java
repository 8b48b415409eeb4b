/*
 * Draws a countdown as hour digits, hour label, minute digits and minute label on one line, and
 * exposes the same text for accessibility. The owner sets size, color and text through setters.
 * getIntrinsicWidth and getIntrinsicHeight just return the width and height set that way, which
 * default to 0. Each part is placed after the measured width of everything drawn before it.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 倒计时的拼接attr
 */
public class CountdownDrawable extends Drawable {
    private CharSequence hh = "00";
    private CharSequence mm = "00";
    /**
     * Static, so the labels are shared by all instances and overwritten by each new one.
     */
    private static String HH;
    private static String MM;
    private int text_color = Color.WHITE;
    private int width = 0;
    private int height = 0;
    /**
     * Width reserved in front of the time; updateWidth adds it into the total width.
     */
    private int preTextWidth = 0;
    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public CountdownDrawable(Context context) {
        paint.setAntiAlias(true);
        // 12 is in pixels, as Paint text size is; setTextSize can replace it.
        paint.setTextSize(12);
        paint.setStyle(Paint.Style.FILL);
        HH = OrderUtil.getString(context, R.string.lib_order_center_hour);
        MM = OrderUtil.getString(context, R.string.lib_order_center_minute);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            final Rect rect = getBounds();
            Rect padding = new Rect();
            this.getPadding(padding);

            float x = rect.left + padding.left;
            // The baseline sits one text size below the padded top, plus half the spare height,
            // plus 1 px: height 40 and text size 12 give 12 + 14 + 1 = 27 px below the padded top.
            float y = rect.top + padding.top + paint.getTextSize() + ((height - paint.getTextSize()) / 2.0f) + 1; // 向下偏移1个像素
            paint.setColor(text_color);
            canvas.drawText(hh, 0, hh.length(), x, y, paint);
            // Each x offset is the measured width of the text already drawn, so the parts join
            // without gaps.
            canvas.drawText(HH, 0, HH.length(), x + paint.measureText(hh + ""), y, paint);
            canvas.drawText(mm, 0, mm.length(), x + paint.measureText(hh + HH), y, paint);
            canvas.drawText(MM, 0, MM.length(), x + paint.measureText(hh + HH + mm), y, paint);
        } catch (Exception e) {
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    public void setHour(CharSequence h) {
        // Width is recomputed only when the new hour text is shorter than the current one; a
        // longer one keeps the old width.
        if (h.length() < this.hh.length()) {
            this.updateWidth(h.length());
        }
        this.hh = h;
    }

    public void setMinute(CharSequence m) {
        this.mm = m;
    }

    public void setTextColor(int color) {
        this.text_color = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void updateWidth(int hour_count) {
        // 5 dp plus 7 dp per hour digit plus 56 dp plus preTextWidth: two hour digits give 75 dp
        // plus the prefix width.
        width = DPIUtil.dip2px(5)
                + hour_count * DPIUtil.dip2px(7)
                + DPIUtil.dip2px(28) * 2
                + preTextWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextSize(float size) {
        if (paint != null)
            paint.setTextSize(size);
    }

    public void setPreTextWidth(int width) {
        // A negative width is ignored, and the previous value is kept.
        if (width < 0) {
            return;
        }
        this.preTextWidth = width;
    }

    public void setHourText(CharSequence h) {
        setHour(h);
    }

    public void setMinuteText(CharSequence m) {
        setMinute(m);
    }

    /** 小时的位数，按它算宽度 */
    public void setDigitCount(int hourCount) {
        updateWidth(hourCount);
    }

    public void setItemHeight(int height) {
        setHeight(height);
    }

    /** 无障碍朗读的文字，如 "02小时30分" */
    public String getContentText() {
        // Concatenating with an empty string turns the CharSequence parts into one String.
        return "" + hh + HH + mm + MM;
    }

    public String getContentDescription() {
        return getContentText();
    }
}
