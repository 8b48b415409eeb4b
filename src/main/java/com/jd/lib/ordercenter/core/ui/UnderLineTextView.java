/*
 * Draws a stroke under each line of text after the TextView draws itself. Its colour, width,
 * full-width mode, paddings and indents come from styled attributes. For each layout line, onDraw
 * takes the baseline from getLineBounds and the x positions of the line's first and last
 * characters. It then draws a horizontal line slightly below that baseline.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

public class UnderLineTextView extends TextView {

    private Rect textBounds = new Rect();
    private Paint linePaint = new Paint();

    private int lineColor;
    private float lineWidth;
    private boolean fullWidth;

    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;

    private float indentLeft;
    private float indentRight;

    public UnderLineTextView(Context context) {
        this(context,null,0);
    }

    public UnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unset dimensions default to 0 except the stroke width, which defaults to 1dp.
     */
    public UnderLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.UnderlineTextView,defStyleAttr,0);
        lineColor = array.getColor(R.styleable.UnderlineTextView_underlineColor, 0xFF0000);
        lineWidth = array.getDimension(R.styleable.UnderlineTextView_underlineWidth, DPIUtil.dip2px(1f));
        fullWidth = array.getBoolean(R.styleable.UnderlineTextView_underlineFullWidth,false);
        paddingLeft = array.getDimension(R.styleable.UnderlineTextView_underlinePaddingL, 0);
        paddingRight = array.getDimension(R.styleable.UnderlineTextView_underlinePaddingR, 0);
        paddingTop = array.getDimension(R.styleable.UnderlineTextView_underlinePaddingT,0);
        indentLeft = array.getDimension(R.styleable.UnderlineTextView_underlineIndentL, 0);
        indentRight = array.getDimension(R.styleable.UnderlineTextView_underlineIndentR,0);

        array.recycle();

        //Paint
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineCount = getLineCount();
        Layout layout = getLayout();
        if(layout == null){
            return;
        }

        try{
            for (int i = 0; i < lineCount; i++) {
                int baseLin = getLineBounds(i, textBounds);

                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);

                // The left end starts at the first character's x, moved left by the
                // underlinePaddingR value and right by the left indent.
                float startX = layout.getPrimaryHorizontal(start) - paddingRight + indentLeft;

                // Width of the line's first character. The non-full-width branch below reuses it
                // as the width added after the last character.
                float lastWidth = layout.getPrimaryHorizontal(start + 1) - layout.getPrimaryHorizontal(start);

                float endX;
                if (fullWidth) {
                    // In full-width mode the right end is the device screen width from DPIUtil,
                    // not the view's width.
                    endX = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) + paddingLeft - indentRight;
                } else {
                    endX = lastWidth + layout.getPrimaryHorizontal(end-1) + paddingLeft - indentRight  + getPaddingLeft() + indentLeft;
                }

                // getLineBounds returned the baseline, so the stroke sits lineWidth plus
                // paddingTop below it. Both ends share that y, which keeps the line horizontal.
                float startY = lineWidth + baseLin + paddingTop;
                float endY = lineWidth + baseLin  + paddingTop;

                // An exception thrown while measuring any line ends the loop, and no underline is
                // drawn for that line or the ones after it.
                canvas.drawLine(startX,startY,endX,endY, linePaint);
            }
        }catch (Exception e){
        }

    }

}
