/*
 * Sets up the order list's tab strip from a view stub and restyles the tabs around the selected
 * one. initTabLayout must run before updateTabStyles, which needs tabLayout to exist;
 * bindViewPager does nothing until then.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.weltetia.common.model.smarttablayout.SmartTabLayout;

import java.util.List;

public final class OrderTabController extends TabViewModel {
    private SmartTabLayout tabLayout;

    public OrderTabController(FragmentActivity activity, List<OrderTab> orderTabs) {
        super(activity, orderTabs);
    }

    @Override
    public final void initTabLayout() {
        ViewStub tabViewStub = activity.getWindow().findViewById(R.id.order_list_smart_tab_view_stub);

        tabLayout = tabViewStub.inflate().findViewById(R.id.order_list_smart_tab);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setClipToPadding(true);

        // Each tab uses the given custom layout, with the given TextView id holding the tab title.
        tabLayout.setCustomTabView(R.layout.content_list_tab_distribute, R.id.tv_rank_list_tab_distribute);
    }

    @Override
    public final void bindViewPager(ViewPager viewPager) {
        if (tabLayout != null) {
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override public final void updateTabStyles(int i) {
        // Nothing changes when i is outside the list or its entry is null. For 3 tabs and i = 1,
        // tab 1 gets setTabTextStyle(15, 1) and tabs 0 and 2 get (12, 0); tabs whose view is
        // missing are skipped.
        if (orderTabs != null && orderTabs.size() > i && orderTabs.get(i) != null) {
            for (int y = 0; y < orderTabs.size(); y++) {
                View mTabItem;
                if (i == y) {
                    mTabItem = tabLayout.getTabAt(y);
                    if (mTabItem != null) {
                        setTabTextStyle(mTabItem, 15, 1);
                    }
                } else {
                    mTabItem = tabLayout.getTabAt(y);
                    if (mTabItem != null) {
                        setTabTextStyle(mTabItem, 12, 0);
                    }
                }
            }
        }
    }
}
