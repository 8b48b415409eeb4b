/*
 * Draws a single barrage message with a translucent dark outline under its text, and styles itself
 * from a BarrageEntity. BarrageView either creates one of these or reuses a cached one, calls
 * bindEntity, and then animates it. Because views are reused, bindEntity resets every style that
 * one message type sets and another does not. onDraw paints the same text twice: once as an
 * outline, then as a fill.
 */
package com.jd.lib.ordercenter.barrage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.barrage.BarrageEntity;
import com.jd.lib.ordercenter.utils.RandomUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 弹幕TextView，需要可定制的主要是文字描边和颜色
 */
@SuppressLint("ViewConstructor")
public class BarrageTextView extends TextView {

    /**
     * In bindEntity, one of these is picked by random index and divided by 255f to give the view
     * alpha.
     */
    private static int[] alphas = new int[]{153, 204, 255};//60%, 80%, 100%
    private static int[] textSizes = new int[]{12, 15, 17};//sp
    /**
     * Colour resources for message types other than 0 and 3; one is picked at random for each
     * bind.
     */
    private static int[] colors = new int[]{R.color.oc_ff911c, R.color.oc_06bb75};

    /**
     * Set only by the two-argument constructor; the XML constructors leave it null, so bindEntity
     * then installs a null listener.
     */
    private OnClickListener clickListener;

    public BarrageTextView(Context context, View.OnClickListener itemClickListener) {
        super(context);
        clickListener = itemClickListener;
    }

    public BarrageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw text stroke
        ColorStateList colorStateList = getTextColors();
        TextPaint textPaint = getPaint();
        // First pass: stroke only, 1dp wide, with rounded joins and in the outline colour, so the
        // fill drawn next sits on a dark halo.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeJoin(Paint.Join.ROUND);//设置笔画转角处为圆角连接方式
        textPaint.setStrokeMiter(10f);//设置斜接限制
        textPaint.setStrokeWidth(DPIUtil.dip2px(1));
        setTextColor(ContextCompat.getColor(getContext(), R.color.oc_7f222d38));//描边色
        super.onDraw(canvas);

        //draw text
        textPaint.setStyle(Paint.Style.FILL);
        setTextColor(colorStateList);//原始色
        super.onDraw(canvas);
    }

    /**
     * 绑定数据
     */
    public final void bindEntity(BarrageEntity entity) {
        // Stores the entity on the view under barrage_click, next to the shared click listener, so
        // a click handler can read which message was tapped.
        setTag(R.id.barrage_click, entity);
        setOnClickListener(clickListener);
        setText(entity.msg);

        // Assumes layout params are already RelativeLayout.LayoutParams; BarrageView sets them
        // when it creates the view, and a null value here would throw.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.topMargin = entity.marginTop;

        if (entity.msgType == 3) {
            setBackgroundResource(R.drawable.barrage_user_bg);
            setPadding(DPIUtil.dip2px(5), DPIUtil.dip2px(2), DPIUtil.dip2px(5), DPIUtil.dip2px(2));
            setTextSize(15);//sp
            setTextColor(ContextCompat.getColor(getContext(), R.color.oc_white));
        } else {
            // Clears the background and padding that a type-3 bind may have left on a reused view.
            setBackgroundResource(0);
            setPadding(0, 0, 0, 0);
            // The size comes from textSizes, indexed by RandomUtils.randomInt over 0 and the array
            // length.
            setTextSize(textSizes[RandomUtils.randomInt(0, textSizes.length)] * 1.0f); //sp
            setAlpha(alphas[RandomUtils.randomInt(0, alphas.length)] / 255f);

            if (entity.msgType == 0) { //普通白色弹幕
                setTextColor(ContextCompat.getColor(getContext(), R.color.oc_white));
            } else {
                setTextColor(ContextCompat.getColor(getContext(), colors[RandomUtils.randomInt(0, colors.length)]));
            }
        }
    }
}
