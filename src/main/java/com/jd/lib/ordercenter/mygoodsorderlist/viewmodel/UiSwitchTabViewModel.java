/*
 * Tab bar built on SmartTabLayout, inflated from a ViewStub in the activity window, with each tab
 * as wide as its text instead of the tabs being spread evenly. Each tab uses a custom layout whose
 * label id is the one setTabTextStyle looks up. bindViewPager links the pager to the tabs, and
 * updateTabStyles makes the selected tab 15sp bold and the others 13sp regular.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;
import com.weltetia.common.model.smarttablayout.SmartTabLayout;

import java.util.List;

/**
 * 新版 UI 的 tab 栏：tab 数不限，超出屏幕时横向滚动，选中的 tab 加粗放大。
 */
public final class UiSwitchTabViewModel extends TabViewModel {
    private final OrderListPresenter presenter;
    private SmartTabLayout tabLayout;

    public UiSwitchTabViewModel(FragmentActivity activity, OrderListPresenter presenter, List<OrderTab> orderTabs) {
        super(activity, orderTabs);
        // presenter is assigned after super() returns, so it is still null while initTabLayout
        // runs in the base constructor.
        this.presenter = presenter;
    }

    @Override
    public final void initTabLayout() {
        ViewStub tabViewStub = activity.getWindow().findViewById(R.id.order_list_smart_tab_view_stub);
        // ViewStub.inflate works only once, because the stub leaves the hierarchy when it
        // inflates. A second initTabLayout on the same window would fail here.
        tabLayout = tabViewStub.inflate().findViewById(R.id.order_list_smart_tab);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setCustomTabView(R.layout.content_list_tab_distribute, R.id.tv_rank_list_tab_distribute);
    }

    @Override
    public final void bindViewPager(ViewPager viewPager) {
        if (tabLayout != null) {
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public final void updateTabStyles(int index) {
        if (tabLayout == null || orderTabs == null) {
            return;
        }
        for (int i = 0; i < orderTabs.size(); i++) {
            // Example with three tabs and index 1: tabs 0 and 2 get 13sp regular and tab 1 gets
            // 15sp bold. An index outside the range leaves every tab regular, and null tabs from
            // getTabAt are skipped by the helper.
            setTabTextStyle(tabLayout.getTabAt(i), i == index ? 15 : 13, i == index ? 1 : 0);
        }
    }
}
