/*
 * Clips its children to rounded corners, each with its own radius. Drawing goes into an offscreen
 * layer. The children are drawn, then a DST_OUT paint erases the wedge outside each corner's arc,
 * and restoring the layer composites the trimmed result. A corner radius of 0 or less leaves that
 * corner square.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jd.lib.ordercenter.core.R;

public class RoundAngleFrameLayout extends FrameLayout {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Paint fillPaint;
    private Paint layerPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each corner attribute falls back to the shared radius attribute, which defaults to 0. When
     * the view is built in code with no attributes, every radius stays 0 and nothing is trimmed.
     */
    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            float defRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0f);
            topLeftRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, defRadius);
            topRightRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, defRadius);
            bottomLeftRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, defRadius);
            bottomRightRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, defRadius);
            typedArray.recycle();
        }

        fillPaint = new Paint();
        // Under DST_OUT only the source alpha matters, so this opaque colour removes the content
        // under each corner path completely.
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer is needed so the erase clears only this view's own pixels and not what the
        // parent drew behind them.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // top-left corner
        if (topLeftRadius > 0) {
            // The wedge runs from (0,r) up to the corner, across to (r,0), then arcs
            // counter-clockwise back to (0,r). For r=10 the oval is (0,0,20,20): the arc starts at
            // its top point (10,0) and ends at its left point (0,10).
            Path topLeftPath = new Path();
            topLeftPath.moveTo(0, topLeftRadius);
            topLeftPath.lineTo(0, 0);
            topLeftPath.lineTo(topLeftRadius, 0);
            topLeftPath.arcTo(new RectF(0, 0, topLeftRadius * 2f, topLeftRadius * 2f), -90, -90);
            topLeftPath.close();
            canvas.drawPath(topLeftPath, fillPaint);
        }

        // top-right corner
        if (topRightRadius > 0) {
            int width = getWidth();
            Path topRightPath = new Path();
            topRightPath.moveTo(width - topRightRadius, 0);
            topRightPath.lineTo(width, 0);
            topRightPath.lineTo(width, topRightRadius);
            // Angle 0 of the oval is (width, r), where the path already is. Sweeping -90 ends at
            // the oval's top point (width-r, 0), which closes the wedge.
            topRightPath.arcTo(new RectF(width - topRightRadius * 2f, 0, width, topRightRadius * 2f), 0, -90);
            topRightPath.close();
            canvas.drawPath(topRightPath, fillPaint);
        }

        // bottom-left corner
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path bottomLeftPath = new Path();
            bottomLeftPath.moveTo(0, height - bottomLeftRadius);
            bottomLeftPath.lineTo(0, height);
            bottomLeftPath.lineTo(bottomLeftRadius, height);
            // Angle 90 is the oval's bottom point (r, height), where the path is. Sweeping to 180
            // reaches (0, height-r).
            bottomLeftPath.arcTo(new RectF(0, height - bottomLeftRadius * 2f, bottomLeftRadius * 2f, height), 90, 90);
            bottomLeftPath.close();
            canvas.drawPath(bottomLeftPath, fillPaint);
        }

        // bottom-right corner
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path bottomRightPath = new Path();
            bottomRightPath.moveTo(width - bottomRightRadius, height);
            bottomRightPath.lineTo(width, height);
            bottomRightPath.lineTo(width, height - bottomRightRadius);
            // Starts at the oval's right point (width, height-r) and sweeps clockwise to its
            // bottom point (width-r, height).
            bottomRightPath.arcTo(new RectF(
                    width - bottomRightRadius * 2f,
                    height - bottomRightRadius * 2f,
                    width,
                    height), 0, 90);
            bottomRightPath.close();
            canvas.drawPath(bottomRightPath, fillPaint);
        }

        // Pops the layer saved above and composites the trimmed content onto the real canvas, so
        // it must pair with that saveLayer call.
        canvas.restore();
    }
}
