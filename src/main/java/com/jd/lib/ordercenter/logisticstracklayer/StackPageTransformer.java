/*
 * Lays pager pages out as a stack. The current page and pages to its left are shown at full size.
 * Pages to the right, up to the offscreen limit, shrink, shift back over the current page, fade
 * and stop taking clicks. Pages further away are left untouched. Page size is captured from the
 * first non-zero measurement, and the resulting minScale is kept in the shared static StackConfig.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weltetia.sdk.utils.DPIUtil;

public final class StackPageTransformer extends BasePageTransformer {

    private int pageWidth = 0, pageHeight = 0;
    private int offscreenLimit;

    public StackPageTransformer(ViewPager pager) {
        // Read once here, so changing the pager's offscreen limit later does not affect this
        // transformer.
        offscreenLimit = pager.getOffscreenPageLimit();
    }

    @Override
    protected final void onTransform(View view, float position) {
        if (pageWidth == 0 && view.getWidth() != 0)
        {
            pageWidth = view.getWidth();
            // Example: with a width of 1000 px and xOffsetDp converting to 21 px, minScale = 979 /
            // 1000 = 0.979. This is static, so every instance shares the last value written.
            StackConfig.minScale = ((float) (pageWidth - DPIUtil.dip2px(StackConfig.xOffsetDp))) / pageWidth;
        }

        if (pageHeight == 0 && view.getHeight() != 0)
        {
            pageHeight = view.getHeight();
        }

        if (position <= 0.0F)
        {
            // Full reset, so a page returning from the stack regains its size, opacity and
            // clickability.
            view.setTranslationX(0.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setAlpha(1.0F);
            view.setClickable(true);
        }
        else if (position < offscreenLimit)
        {
            // Example at position 1 with width 1000 and height 1500 (21 px and 90 px offsets):
            // xProgress = 0.979 and yProgress = 0.94.
            float xProgress = (float)(pageWidth - DPIUtil.dip2px(StackConfig.xOffsetDp * position)) / pageWidth;
            float yProgress = (float)(pageHeight - DPIUtil.dip2px(StackConfig.yOffsetDp * 2 * position)) / pageHeight;

            view.setClickable(false);
            view.setPivotX((float)pageWidth / 2.0F);
            view.setPivotY((float)pageHeight / 2.0F);
            view.setScaleX(xProgress);
            view.setScaleY(yProgress);
            // Continuing the example: -1000 + 0.0105 * 1000 + 21 = -968.5, so the page is pulled
            // almost fully back behind the current page.
            view.setTranslationX(-pageWidth * position
                    + (1.0F - xProgress) / 2.0F * pageWidth + DPIUtil.dip2px(StackConfig.xOffsetDp) * position);

            // pages behind fade from 1.0 down to 0.8 as they shrink towards minScale
            float alphaRange = (1.0F - StackConfig.minScale) * 0.19999999F;
            // alphaRange is zero when minScale is 1, which happens when xOffsetDp converts to 0
            // px; the check avoids dividing by zero. In the example, at position 1 xProgress
            // equals minScale, giving alpha 0.8. At position 2, xProgress is clamped up to
            // minScale, so the alpha is also 0.8.
            if (alphaRange != 0) {
                view.setAlpha((Math.max(StackConfig.minScale, xProgress) - StackConfig.minScale) / alphaRange + 0.8F);
            } else {
                view.setAlpha(0.8F);
            }
        }
    }

    /**
     * Mutable static settings shared by all transformers; this class reads only the offsets and
     * minScale.
     */
    static final class StackConfig
    {
        public static int visibleCount = 3;
        public static int xOffsetDp = 7;
        public static int yOffsetDp = 15;

        //根据参数自动设置的最小缩放
        public static float minScale;
    }
}
