/*
 * Binds search-result order rows. initTypes registers the two row types and builds one binder per
 * card area. convert then works on each type 1 row: it sets the click listener, decides
 * delete-button visibility from the order status, and hands the rest of the card to the binders in
 * a fixed sequence. The binders are fields inherited from the parent and are shared by every row,
 * so each one must cope with being rebound to a different order on a recycled holder.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderPriceBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.ExpoButtonHandler;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.GroupPurchaseBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderMessageRenderer;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderButtonRenderer;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderStatusRenderer;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.ShopNameBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.WareInfoRenderer;
import com.weltetia.common.BaseActivity;

import java.util.List;

/**
 * 订单列表adapter：按订单状态控制删除按钮，其余内容交给各binder绑定
 */
public final class SearchResultAdapter extends SearchOrderListAdapter {
    /**
     * Passes all arguments straight to the parent constructor. The parent is expected to call
     * initTypes, which fills every binder that convert uses.
     */
    public SearchResultAdapter(BaseActivity activity, List<Order> list, String orderType, String tabName, String jumpSource) {
        super(activity, list, orderType, tabName, jumpSource);
    }

    /**
     * Registers type 1 as the order card and type 2 as the empty-state row, then builds the
     * binders. The button handler depends on tabName: "searchOrder" gets ExpoButtonHandler and
     * any other value, including null, gets OrderButtonRenderer.
     */
    @Override
    public final void initTypes(String tabName, String jumpSource) {
        addItemType(1, R.layout.my_order_list_item_layout);
        addItemType(2, R.layout.order_list_empty_item);
        // The binders are built once per adapter, and every row reuses them.
        priceBinder = new OrderPriceBinder(activity);
        statusBinder = new OrderStatusRenderer(activity);
        shopBinder = new ShopNameBinder(this);
        wareBinder = new WareInfoRenderer(activity);
        // Built before the ware binder is used, because convert passes messageBinder into
        // wareBinder.bindAction.
        messageBinder = new OrderMessageRenderer(activity, this, jumpSource);
        // The "OrderList" function is set only when tabName is non-empty and not "searchOrder".
        // A null or empty tabName leaves it unset.
        if (!TextUtils.isEmpty(tabName) && !TextUtils.equals(tabName, "searchOrder")) {
            messageBinder.setFunction("OrderList");
        }
        if ("searchOrder".equals(tabName)) {
            buttonHandler = new ExpoButtonHandler(activity, this, tabName);
        } else {
            buttonHandler = new OrderButtonRenderer(activity, this, tabName, orderType);
        }
        itemBinder = new GroupPurchaseBinder();
    }

    /**
     * Every row uses GroupPurchaseViewHolder, because convert skips any other holder type.
     */
    @Override
    protected final RecyclerView.ViewHolder createBaseViewHolder(View view) {
        return new GroupPurchaseViewHolder(view);
    }

    /**
     * Only type 1 orders are bound; null orders and empty-state rows are left untouched. Any
     * exception from a binder is printed and swallowed, so one bad order leaves its row partly
     * bound instead of crashing the list.
     */
    @Override
    protected final void convert(RecyclerView.ViewHolder holder, Order order) {
        try {
            // Rows from createBaseViewHolder are always GroupPurchaseViewHolder, so this check
            // only filters null orders or holders made elsewhere.
            if (order == null || (!(holder instanceof GroupPurchaseViewHolder))) {
                return;
            }
            GroupPurchaseViewHolder viewHolder = (GroupPurchaseViewHolder) holder;
            if (order.getItemType() != 1) {
                return;
            }
            // Captured once at bind time and shared by the click listener and the binders. It can
            // be RecyclerView.NO_POSITION (-1) while a layout is pending.
            int finalAdapterPosition = viewHolder.getAdapterPosition();
            if (viewHolder != null && order != null) {
                // A new listener replaces the previous one on every bind, so a recycled card never
                // keeps an older order's listener.
                SearchOrderClickListener clickListener = new SearchOrderClickListener(this, order, finalAdapterPosition);
                viewHolder.rootView.setOnClickListener(clickListener);

                // Without an order id the delete views are not touched, so they keep the state
                // from the last order bound to this view.
                if (!TextUtils.isEmpty(order.getOrderId())) {
                    // Only statuses 5 and 6 can show the delete button. The button area is shown
                    // for status 6 but hidden for status 5.
                    if (order.orderStatusId == 5
                            || order.orderStatusId == 6) {
                        if (order.showDelButton) {//是否展示删除按钮
                            viewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
                            // Reports an exposure stat on every bind that shows the button,
                            // including rebinds of the same row.
                            if (orderListener != null) {
                                orderListener.trackOnce(order.orderId, 6, "OrderListSearch_DeleteButtonExpo",
                                        order.orderType + "_" + order.orderId + "_" + order.orderStatusId);
                            }
                        } else {
                            viewHolder.deleteOrderBtn.setVisibility(View.GONE);
                        }
                        if (order.orderStatusId != 6) {
                            // Because deleteOrderLayout is orderStatusLayout, status 5 also hides
                            // the status area. Example: status 5 with showDelButton true gives
                            // button VISIBLE, layout GONE, divider GONE.
                            viewHolder.deleteOrderLayout.setVisibility(View.GONE);
                        } else {
                            // Status 6 with showDelButton false gives button GONE, layout VISIBLE,
                            // divider GONE.
                            viewHolder.deleteOrderLayout.setVisibility(View.VISIBLE);
                        }
                        // The divider appears only when both are visible, which means status 6
                        // with showDelButton set.
                        if (viewHolder.deleteOrderBtn.getVisibility() == View.VISIBLE
                                && viewHolder.deleteOrderLayout.getVisibility() == View.VISIBLE) {
                            viewHolder.deleteDivider.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.deleteDivider.setVisibility(View.GONE);
                        }
                        // The listener is attached even when the button was just hidden, so it is
                        // ready if the view is made visible.
                        OrderDeleteListener deleteListener = new OrderDeleteListener(this, order);
                        viewHolder.deleteOrderBtn.setOnClickListener(deleteListener);
                    } else {
                        // Other statuses never show the button, but they keep the area visible.
                        viewHolder.deleteOrderBtn.setVisibility(View.GONE);
                        viewHolder.deleteOrderLayout.setVisibility(View.VISIBLE);
                    }
                }

                // These binders run for every type 1 order, whether or not it has an id.
                priceBinder.bindOrderItem(viewHolder, order);
                statusBinder.bindOrder(viewHolder, order);

                // Either ExpoButtonHandler or OrderButtonRenderer, depending on the tabName given
                // to initTypes.
                buttonHandler.bindItemView(viewHolder, order);

                // The ware binder also receives messageBinder, so both share one renderer instance
                // for this row.
                wareBinder.bindAction(viewHolder, order, messageBinder);
                // The shop and message binders get the same captured position as the row click
                // listener, including -1 while a layout is pending.
                shopBinder.bindOrderAt(viewHolder, order, finalAdapterPosition);
                messageBinder.bindItemWithPosition(viewHolder, order, finalAdapterPosition);
                itemBinder.bindItemView(viewHolder, order);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
