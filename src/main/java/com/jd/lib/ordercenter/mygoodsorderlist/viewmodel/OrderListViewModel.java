/*
 * Holds the page, network group, presenter and navigator for a title bar that a subclass builds.
 * It also keeps the filter state, the bubble image address and the filter list, for subclasses to
 * read when they draw the title. The constructor calls initTitleView before returning, so that
 * call runs before any subclass field initializer or constructor body. A subclass field assigned
 * inside initTitleView is reset afterwards if it is declared with an initial value. onPause,
 * onStop and onDetach are empty defaults that subclasses may override.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.view.Window;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;

import java.util.List;

/**
 * 订单列表页标题栏的基类：子类在 initTitleView 中展开各自的标题（只能展开一次），
 * 并实现标题样式、消息入口、搜索入口和消息红点。
 */
public abstract class OrderListViewModel {
    protected BaseActivity activity;
    protected HttpGroupWithNPS nps;
    protected OrderListPresenter presenter;
    protected OrderNavigator navigator;

    protected JdThemeTitle titleView;
    protected TextView titleText;
    protected String themeStyle;
    /**
     * 标题箭头是否为展开（向上）状态
     */
    protected boolean expanded;

    /**
     * 筛选气泡图片地址，空串表示不显示
     */
    protected String filterBubble = "";
    protected List<FilterOrder> filterOrders;

    public OrderListViewModel(BaseActivity activity, HttpGroupWithNPS nps, OrderListPresenter presenter, OrderNavigator navigator) {
        this.activity = activity;
        this.nps = nps;
        this.presenter = presenter;
        this.navigator = navigator;
        // activity must not be null, because its window is fetched right away. Subclass state is
        // not yet initialised when initTitleView runs here.
        initTitleView(activity.getWindow());
    }

    protected abstract void initTitleView(Window window);

    /**
     * 更新标题颜色及显示图标
     */
    public abstract void refreshTitleStyle();

    public abstract void setSearchEntryEnabled(boolean enabled);

    public abstract void setMessageEntryEnabled(boolean enabled);

    public abstract void refreshMessageRedDot();

    public void setKeyword(String bubble) {
        // null is normalised to the empty string, which the field comment treats as no bubble. So
        // after setKeyword(null) the field still holds a non-null value.
        filterBubble = bubble == null ? "" : bubble;
    }

    public void applyFilters(List<FilterOrder> filters) {
        // Stores the caller's list reference as it is, so later changes the caller makes to that
        // list are seen through filterOrders.
        filterOrders = filters;
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDetach() {
    }
}
