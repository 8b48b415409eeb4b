/*
 * Keeps the order list tabs in step with the ViewPager: each page selection calls selectTab with
 * the new position, while scroll progress and scroll state changes are ignored.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderListActivity activity;

    PageChangeListener(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
