/*
 * Page transformer base class; transformPage passes each page and its offset unchanged to
 * onTransform, where subclasses apply their effect.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换效果基类
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View view, float position);
}
