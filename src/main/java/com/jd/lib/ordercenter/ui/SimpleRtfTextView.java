/*
 * Draws a TextView's text itself, after a row of prefix bitmaps, limited to a set number of lines
 * with "..." on overflow; super.onDraw is never called. onMeasure estimates the line count from
 * the total text width plus the prefix width, or from the width left beside the prefix in hanging
 * mode. It takes the height per line from the regular TextView layout. onDraw draws the bitmaps
 * first, which moves the shared cursor startX and currentLine, then lays the text out from that
 * cursor character by character. width is saved by onMeasure and prefixWidth by setPrefixBitmap,
 * and onDraw reads both.
 */
package com.jd.lib.ordercenter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;

/**
 * 带前缀图片的TextView。
 * <p>
 * 支持最大行数
 */
@SuppressLint("AppCompatCustomView")
public class SimpleRtfTextView extends TextView {
    private static final String TAG = "SimpleRtfTextView";
    public static final int MAX_BITMAP_SIZE = 3;
    private static final int DEFAULT_TEXT_PADDING = DPIUtil.dip2px(0);
    /**
     * Lifts the first baseline and the bitmap tops by 3dp.
     */
    private static final int DEFAULT_FONT_PADDING = DPIUtil.dip2px(3);

    private Paint bpPaint;

    private ArrayList<Bitmap> prefixBitmap;
    /**
     * Horizontal drawing cursor shared by onDraw and drawBitmap; reset at each draw and pushed
     * right past every bitmap.
     */
    int startX;
    /**
     * Row the bitmaps end on; text starts on this row, so wrapping bitmaps push the text down.
     */
    int currentLine;
    private int imageRightMargin = DPIUtil.dip2px(3);

    private Paint mPaint;
    /**
     * Caps both the measured line count and the rows onDraw draws.
     */
    private int maxLine = 2;//rtf的最大行数
    private int width;
    /**
     * Sum of width plus imageRightMargin over the prefix bitmaps, computed when they are set.
     */
    private int prefixWidth = 0;
    Paint.FontMetrics fontMetrics;
    float fontHeight;
    private boolean isNStock = false;
    private int spaceExtra = DPIUtil.dip2px(3); //行间距
    /** 前缀图片是否作为悬挂对齐 */
    boolean isIconHanging = false;
    /** TextView高度是否固定 */
    boolean isHeightFixed = true;


    public SimpleRtfTextView(Context context) {
        super(context);
        init();
    }

    public SimpleRtfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returning false lets the framework apply view alpha directly instead of through an offscreen
     * layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * 初始化前缀图片的画笔。
     */
    private void init() {
        bpPaint = new Paint();
        bpPaint.setAntiAlias(true);
    }

    /**
     * onMeasure过程受原行数的影响。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        int mHeight = getMeasuredHeight();
        int finalLine;
        mPaint = getPaint();
        String stringContent = getText().toString();
        float needDrawLength = mPaint.measureText(stringContent);

        //考虑处理首行存在图片时的换行
        float temWidth = width;
        // When hanging, the text column is narrowed by the prefix; otherwise the prefix fills the
        // start of the first line and counts as extra length. Example: width 300, prefix 40, text
        // 500 gives 540/300 normally and 500/260 when hanging, both rounding up to 2 lines.
        if (isIconHanging) {
            temWidth = width - prefixWidth;
        } else {
            needDrawLength += prefixWidth;
        }

        if (needDrawLength % temWidth > 0) {
            finalLine = (int) (needDrawLength / temWidth) + 1;
        } else {
            finalLine = (int) (needDrawLength / temWidth);
        }

        int oriLine = getLineCount();
        finalLine = finalLine > maxLine ? maxLine : finalLine;
        int finalHeight = 0;
        if (isHeightFixed) {
            // Height per line is the TextView's own measured height over its line count, times the
            // row count, plus spaceExtra between rows. Example: 60px over 2 lines, maxLine 2,
            // spaceExtra 9px gives 30*2+9 = 69.
            finalHeight = (mHeight / oriLine) * maxLine + (maxLine - 1) * spaceExtra;
        } else {
            finalHeight = (mHeight / oriLine) * finalLine + (finalLine - 1) * spaceExtra;
        }

        // The view is never shorter than its tallest prefix bitmap.
        if (prefixBitmap != null && prefixBitmap.size() > 0) {
            int maxPICHeight = 0;
            int size = prefixBitmap.size();
            for (int i = 0; i < size; i++) {
                Bitmap tmp = prefixBitmap.get(i);
                if (tmp != null && tmp.getHeight() > maxPICHeight) {
                    maxPICHeight = tmp.getHeight();
                }
            }
            if (maxPICHeight > finalHeight) {
                finalHeight = maxPICHeight;
            }
        }
        setMeasuredDimension(width, finalHeight);
    }

    /**
     * 绘制图片文本处理
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        mPaint = getPaint();
        mPaint.setAntiAlias(true);
        // Masking with 0x80ffffff keeps RGB and only the top alpha bit, so an opaque colour drops
        // to alpha 0x80; otherwise alpha is forced to opaque.
        if (isNStock) {
            mPaint.setColor(getCurrentTextColor() & 0x80ffffff);
        } else {
            mPaint.setColor(getCurrentTextColor() | 0xff000000);
        }
        fontMetrics = mPaint.getFontMetrics();
        fontHeight = fontMetrics.descent - fontMetrics.ascent;
        startX = DEFAULT_TEXT_PADDING;
        currentLine = 0;
        // Must run before the text loop, since it sets where the text begins.
        drawBitmap(canvas);
        mPaint.setTextAlign(Paint.Align.LEFT);
        //先测量每一个文字的宽度
        int textlen = text.length();
        float[] widths = new float[textlen];
        int tw = mPaint.getTextWidths(text, 0, textlen, widths);
        // 绘制出文字
        float lineWidth = 0;
        int u = 0;
        int v = 0;
        int w = 0;
        // First text baseline: one font height down, lifted by DEFAULT_FONT_PADDING, plus one font
        // height per row the bitmaps used.
        int currentHeight = (int) (fontHeight - DEFAULT_FONT_PADDING + fontHeight * currentLine);
        int tempWidth = width;
        if (isIconHanging) {
            tempWidth = width - prefixWidth;
            if (tempWidth <= 0) {
                return;
            }
        }
        for (int i = currentLine; i < maxLine; i++) {
            if (!isIconHanging) {
                // Without hanging, the first row loses the width taken by the bitmaps; later rows
                // get the full width because startX is reset below.
                tempWidth = width - startX;
            }
            // The overflowing character is added to lineWidth but not counted, which is how the
            // check below knows text remained. A row narrower than one character draws nothing and
            // consumes nothing.
            for (int k = w; k < tw; k++) {
                lineWidth += widths[k];
                if (lineWidth < tempWidth) {
                    u++;
                } else {
                    break;
                }
            }
            v += u;
            w += u;
            u = 0;
            // text holds only the undrawn remainder, so this row is its first v characters.
            String lines = text.substring(0, v);
            //文字的截取处理
            if (i == (maxLine - 1) && lineWidth >= tempWidth) {
                if (lines.length() > 2) {
                    lines = lines.substring(0, lines.length() - 2) + "...";
                } else {
                    lines = "...";
                }
            }
            if (isIconHanging) {
                canvas.drawText(lines, prefixWidth, currentHeight, mPaint);
            } else {
                canvas.drawText(lines, startX, currentHeight, mPaint);
            }
            // Once the text is used up, remaining rows draw empty strings.
            text = text.substring(v);
            v = 0;
            lineWidth = 0;
            startX = DEFAULT_TEXT_PADDING;
            currentHeight += fontHeight + spaceExtra;//行间距
        }
    }

    /**
     * 绘制整个图片
     *
     * @param canvas
     */
    private void drawBitmap(Canvas canvas) {
        if (prefixBitmap == null || prefixBitmap.size() <= 0) {
            return;
        }
        if (isNStock) {
            bpPaint.setAlpha(136);
        } else {
            bpPaint.setAlpha(255);
        }
        int size = prefixBitmap.size();
        for (int i = 0; i < size; i++) {
            Bitmap bip = prefixBitmap.get(i);
            if (bip == null) {
                continue;
            }
            int w = bip.getWidth(); // 得到图片的宽度
            // A bitmap reaching the right edge wraps to the next row at the left padding.
            if (startX + w >= width) {
                startX = DEFAULT_TEXT_PADDING;
                currentLine++; //如果起始点 + 宽度超过了控件总宽度 则放到下一行
            }
            // descent minus DEFAULT_FONT_PADDING is the top of the text box on row 0, so
            // subtracting half the height difference centres the bitmap on it; with fontHeight 40,
            // a 30px bitmap sits 5px below the text top.
            int h = (int) (fontMetrics.descent - (bip.getHeight() - fontHeight) / 2 - DEFAULT_FONT_PADDING + fontHeight * currentLine); // 得到图片绘制的纵坐标
            // Bitmaps taller than the text box are clamped to the top edge.
            if (h < 0) {
                h = 0;
            }
            canvas.drawBitmap(bip, startX, h, bpPaint);
            // Advances by the same amount setPrefixBitmap adds to prefixWidth per bitmap.
            startX += w + imageRightMargin; //根据当前位置 + 图片宽度+间距 得到下一次画图的位置
        }

    }

    /**
     * 设置列表引导bitmap
     *
     * @param bitmap
     */
    public void setPrefixBitmap(Bitmap... bitmap) {
        // A null array keeps the current bitmaps; otherwise the list is replaced, skipping nulls,
        // and takes effect at the next measure and draw. Example: 40px and 30px bitmaps with a 9px
        // margin give prefixWidth 40+9+30+9 = 88.
        if (bitmap == null) {
            return;
        }
        if ((prefixBitmap == null)) {
            prefixBitmap = new ArrayList<Bitmap>();
        }
        prefixBitmap.clear();
        // Uses the margin in effect now, so setImageRightMargin belongs before this call.
        prefixWidth = 0;
        for (Bitmap item : bitmap) {
            if (item == null) {
                continue;
            }
            prefixWidth += item.getWidth();
            prefixWidth += imageRightMargin;
            prefixBitmap.add(item);

        }
    }

    public void setPrefixBitmap(ArrayList<Bitmap> bitmap) {
        if (bitmap == null) {
            return;
        }
        if ((prefixBitmap == null)) {
            // Only an initial capacity; more bitmaps are still accepted.
            prefixBitmap = new ArrayList<Bitmap>(MAX_BITMAP_SIZE);
        }
        prefixBitmap.clear();
        prefixWidth = 0;
        for (Bitmap item : bitmap) {
            if (item == null) {
                continue;
            }
            prefixWidth += item.getWidth();
            prefixWidth += imageRightMargin;
            prefixBitmap.add(item);
        }
    }

    public void clearBitmap() {
        if (prefixBitmap != null) {
            prefixBitmap.clear();
        }
        prefixWidth = 0;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Makes onMeasure recompute the line count and height for the new text.
        this.requestLayout();
        super.setText(text, type);
    }

    public void setNStock(boolean isNStock) {
        this.isNStock = isNStock;

    }

    /**
     * 设置是否作为悬挂对齐。
     *
     * @param value
     */
    public void setIconHanging(boolean value) {
        this.isIconHanging = value;
    }

    /**
     * 设置RTF的最大行数。
     *
     * @param value
     */
    public void setRTFMaxLine(int value) {
        this.maxLine = value;
    }

    /**
     * 设置TextView高度是否固定。
     *
     * @param value
     */
    public void setHeightFixed(boolean value) {
        this.isHeightFixed = value;
    }

    /**
     * 设置图片右边距（dp）
     *
     * @param margin
     */
    public void setImageRightMargin(int margin) {
        // Converts dp to pixels; prefixWidth keeps the old margin until bitmaps are set again.
        this.imageRightMargin = DPIUtil.dip2px(margin);
    }


}
