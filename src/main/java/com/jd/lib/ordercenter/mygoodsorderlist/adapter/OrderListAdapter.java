/*
 * Sets up the row types and binder set of the order list, then fills each order row on bind.
 * initTypes runs from the base constructor. It registers layouts for item types 1 and 2, builds
 * the price, status, shop, ware, message and group-purchase binders, and chooses the button
 * handler by tab. convert only handles type-1 orders held in a GroupPurchaseViewHolder. For those
 * it wires the row and delete clicks, sets delete and status visibility from the order status,
 * then runs every binder in a fixed order.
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
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderButtonRenderer;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderMessageRenderer;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderStatusRenderer;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.ShopNameBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.WareInfoRenderer;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.forlist.RecommendUtil;

import java.util.List;

public final class OrderListAdapter extends AbstractOrderListAdapter {
  @Override
  public final void initTypes(String tabName, String jumpSource) {
    addItemType(1, R.layout.my_order_list_item_layout);
    addItemType(2, R.layout.order_list_empty_item);
    // priceBinder is assigned only in this adapter; convert calls it without a null check.
    priceBinder = new OrderPriceBinder(activity);
    statusBinder = new OrderStatusRenderer(activity);
    shopBinder = new ShopNameBinder(this);
    wareBinder = new WareInfoRenderer(activity);
    messageBinder = new OrderMessageRenderer(activity, this, jumpSource);
    // setFunction is skipped for a null, empty or "searchOrder" tab; every other tab name gets
    // "OrderList".
    if (!TextUtils.isEmpty(tabName) && !TextUtils.equals(tabName, "searchOrder")) {
      messageBinder.setFunction("OrderList");
    }
    // Only the exact tab "searchOrder" gets ExpoButtonHandler; a null tabName falls to
    // OrderButtonRenderer because equals is called on the literal.
    if ("searchOrder".equals(tabName)) {
      buttonHandler = new ExpoButtonHandler(activity, this, tabName);
    } else {
      buttonHandler = new OrderButtonRenderer(activity, this, tabName, orderType);
    }
    itemBinder = new GroupPurchaseBinder();
  }

  protected final RecyclerView.ViewHolder createBaseViewHolder(View view) {
    return new GroupPurchaseViewHolder(view);
  }

  /**
   * An exception from any binder is caught and printed, so one failing order leaves its row partly
   * bound instead of crashing the list.
   */
  protected final void convert(RecyclerView.ViewHolder helper, Order order) {
    try {
      if (order != null) {
        if (helper instanceof GroupPurchaseViewHolder) {
          GroupPurchaseViewHolder groupViewHolder = (GroupPurchaseViewHolder) helper;

          // This local hides the String field orderType; it holds the order's row type, and only
          // type 1 is bound here.
          int orderType = order.getItemType();

          if (orderType == 1) {
            // The position is read at bind time and stored in the final listener field. A click
            // therefore reports this position, even if the row later moves without being rebound.
            int position = groupViewHolder.getAdapterPosition();

            if (groupViewHolder != null && order != null) {
              // 订单item点击监听
              OrderClickListener listener = new OrderClickListener(this, order, position);
              groupViewHolder.rootView.setOnClickListener(listener);
              // 删除按钮
              if (order != null && (!TextUtils.isEmpty(order.getOrderId()))) {
                // For status 5 or 6, the delete button follows showDelButton and the status layout
                // shows only for status 6. The divider therefore appears only for status 6 with
                // showDelButton true. Other statuses hide the button, show the status layout and
                // leave the divider unchanged.
                if (order.orderStatusId == 5 || order.orderStatusId == 6) {
                  if (order.showDelButton) {
                    groupViewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
                    showDeleteButtonExpo(order);
                  } else {
                    groupViewHolder.deleteOrderBtn.setVisibility(View.GONE);
                  }
                  if (order.orderStatusId == 6) {
                    groupViewHolder.orderStatusLayout.setVisibility(View.VISIBLE);
                  } else {
                    groupViewHolder.orderStatusLayout.setVisibility(View.GONE);
                  }
                  if (groupViewHolder.deleteOrderBtn.getVisibility() == View.VISIBLE && groupViewHolder.orderStatusLayout.getVisibility() == View.VISIBLE) {
                    groupViewHolder.deleteDivider.setVisibility(View.VISIBLE);
                  } else {
                    groupViewHolder.deleteDivider.setVisibility(View.GONE);
                  }
                  groupViewHolder.deleteOrderBtn.setOnClickListener(new DeleteClickListener(this, order));
                } else {
                  groupViewHolder.deleteOrderBtn.setVisibility(View.GONE);
                  groupViewHolder.orderStatusLayout.setVisibility(View.VISIBLE);
                }
              }

              // priceBinder runs first and is called without a null check, and wareBinder is
              // handed messageBinder, so initTypes must have created both.
              priceBinder.bindOrderItem(groupViewHolder, order);
              // 绑定订单内内容
              statusBinder.bindOrder(groupViewHolder, order);
              buttonHandler.bindItemView(groupViewHolder, order);
              wareBinder.bindAction(groupViewHolder, order, messageBinder);
              shopBinder.bindOrderAt(groupViewHolder, order, position);
              messageBinder.bindItemWithPosition(groupViewHolder, order, position);
              itemBinder.bindItemView(groupViewHolder, order);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final boolean shouldTagDetail() {
    return false;
  }

  public OrderListAdapter(BaseActivity paramBaseActivity,
                          List<Order> orders,
                          String orderType,
                          String tabName,
                          String jumpSource,
                          RecommendUtil recommendUtil) {
    super(paramBaseActivity, orders, orderType, tabName, jumpSource, recommendUtil);
  }
}
