/*
 * Pager adapter over a fixed list of prebuilt views; each view is its own page key, so pages are
 * added and removed rather than created.
 */
package com.jd.lib.ordercenter.neworderdetail.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.neworderdetail.OrderDetailStatusItemView;

import java.util.List;

/**
 * 订单状态楼层的商品翻页：每页一个已建好的商品视图
 */
public class OrderDetailItemAdapter extends PagerAdapter {
    private final List<OrderDetailStatusItemView> views;

    public OrderDetailItemAdapter(List<OrderDetailStatusItemView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list reports no pages, so instantiateItem is never reached with it.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // Skips adding a view that still has a parent, since adding it again would throw
        // IllegalStateException.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
