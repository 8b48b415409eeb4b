/*
 * Base for the order list tab bar. It stores the activity and the tab list, has the subclass build
 * the tab views from inside the constructor, and routes selectTab to the subclass's style update.
 * setTabTextStyle is the shared helper that resizes a tab label and sets it bold or regular.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.OrderTab;

import java.util.List;

/**
 * 订单列表页的 tab 栏基类：构造时由子类展开 tab 栏，选中某个 tab 时更新各 tab 的文字样式。
 */
public abstract class TabViewModel {
    protected FragmentActivity activity;
    protected List<OrderTab> orderTabs;

    public TabViewModel(FragmentActivity activity, List<OrderTab> orderTabs) {
        this.activity = activity;
        this.orderTabs = orderTabs;
        // initTabLayout runs before the subclass constructor body, so subclass fields assigned
        // after super() are still unset while it runs.
        initTabLayout();
    }

    public abstract void initTabLayout();

    public abstract void bindViewPager(ViewPager viewPager);

    public abstract void updateTabStyles(int index);

    public void selectTab(int index) {
        updateTabStyles(index);
    }

    /**
     * @param size  文字大小（sp）
     * @param style 1 为粗体，0 为常规
     */
    protected final void setTabTextStyle(View tab, int size, int style) {
        // A tab that is not itself a TextView is searched for its label by id. A null tab, or one
        // without that label, fails the instanceof check below and is skipped.
        if (tab != null && !(tab instanceof TextView)) {
            tab = tab.findViewById(R.id.tv_rank_list_tab_distribute);
        }
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // style 1 gives bold, and any other value gives normal weight.
            textView.setTypeface(Typeface.defaultFromStyle(style == 1 ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
