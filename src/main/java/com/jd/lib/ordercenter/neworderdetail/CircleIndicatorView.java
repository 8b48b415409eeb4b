/*
 * Draws one dot per ViewPager page in a centred row, colouring the selected page's dot
 * differently; it reads the page count once when attached and follows selection through the
 * pager's page-change callbacks.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的圆点指示器：当前页为红点，其余为灰点
 */
public class CircleIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private static final int RADIUS = 6;
    private static final int SPACE = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public CircleIndicatorView(Context context) {
        super(context);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        // The count is a snapshot: pages added to the adapter later are not shown until
        // setUpWithViewPager runs again; no adapter gives zero dots.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        selected = viewPager.getCurrentItem();
        // Removing first keeps repeated setup calls from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width in pixels is count diameters plus count-1 gaps, e.g. 3 pages give 3*12 + 2*12
        // = 60.
        int width = count * RADIUS * 2 + Math.max(0, count - 1) * SPACE;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(RADIUS * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int totalWidth = count * RADIUS * 2 + Math.max(0, count - 1) * SPACE;
        // Centre of the first dot is the left margin that centres the row plus one radius; with
        // width 100 and 3 dots, (100-60)/2+6 = 26.
        float x = (getWidth() - totalWidth) / 2f + RADIUS;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFFFA2C19 : 0xFFCCCCCC);
            canvas.drawCircle(x, getHeight() / 2f, RADIUS, paint);
            x += RADIUS * 2 + SPACE;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only redraws; the size does not depend on the selection, so no layout pass is requested.
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
