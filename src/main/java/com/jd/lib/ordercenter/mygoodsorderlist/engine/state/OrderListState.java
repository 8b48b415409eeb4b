/*
 * Central mutable state of the order list screen: loaded orders, search, tab and filter keys,
 * paging values, load flags, the month image grouping builder, the frequently-bought entrance and
 * the model. clearState only empties the order list, and every other field keeps its value.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.state;

import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态的集中处理类
 */
public final class OrderListState extends BaseState {
    /**
     * Starts as an empty list; setOrders replaces the reference, and clearState then empties
     * whichever list was set, including one the caller still holds.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    /**
     * 搜索key
     */
    private String searchKey;
    public String tabKey;
    /**
     * tab数据
     */
    public List<OrderTab> orderTabs = new ArrayList<>();
    public String filterKey;
    private List<FilterOrder> filterOrders;
    /**
     * Page numbers start at 1, while pageOffset starts at 0.
     */
    public int pageNum = 1;
    private int pageOffset = 0;
    private long timestamp;
    public boolean loaded;
    public boolean refreshed;
    /**
     * A single builder lives as long as this state, and clearState does not reset it; callers
     * reset it through its clear or rebuild.
     */
    public DrawableDataBuilder drawableBuilder = new DrawableDataBuilder();
    /**
     * 常购入口
     */
    public OftenBuyEntrance oftenBuyEntrance;
    public OrderListModel orderListModel;

    public OrderListState() {
    }

    @Override
    public final void clearState(int params) {
        orders.clear();
    }

    public final String getSearchKey() {
        return searchKey;
    }

    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Returns the stored list itself, so changes the caller makes appear in this state.
     */
    public final ArrayList<Order> getOrders() {
        return orders;
    }

    public final void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
    }

    public final int getPageOffset() {
        return pageOffset;
    }

    public final void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final List<FilterOrder> getFilterOrders() {
        return filterOrders;
    }

    public final void setFilterOrders(List<FilterOrder> filterOrders) {
        this.filterOrders = filterOrders;
    }
}
