/*
 * Scales each page evenly on both axes by its distance from the centre position.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 商品卡片翻页效果：离中间越远缩得越小（最小 0.85）
 */
public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Linear falloff clamped at 0.85: position 0 gives 1, 0.5 gives 0.925, and 1 or beyond
        // gives 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
