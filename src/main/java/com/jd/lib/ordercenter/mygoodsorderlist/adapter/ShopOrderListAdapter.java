/*
 * Sets up the shop-style order list and fills each order row on bind. initTypes runs from the base
 * constructor. It registers the row layout for type 1 and an empty layout for type 2, builds the
 * status, shop, product, message, guide and button binders, and picks the button handler by tab;
 * it creates no price binder. convert binds type-1 orders held in an OrderItemViewHolder. It
 * attaches row and delete clicks, positions and shows the status and delete views by order status,
 * then runs the binders in a fixed order.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OperateGuideViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderButtonBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderButtonsViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderMessageViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.OrderStatusBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.ProductListBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.binder.ShopBinder;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.CommonBase;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public final class ShopOrderListAdapter extends AbstractOrderListAdapter {
  /**
   * 埋点参数后缀：新版 UI 为 "1"，旧版为 "0"
   */
  public static String getPageSuffix() {
    // When the "Ui_Switch" key is absent, the default false applies and the suffix is "0".
    return CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch", false) ? "1" : "0";
  }

  @Override
  public final void initTypes(String tabName, String jumpSource) {
    addItemType(1, R.layout.new_order_list_item_layout);
    addItemType(2, R.layout.order_list_empty_item);
    statusBinder = new OrderStatusBinder(activity);
    shopBinder = new ShopBinder(this);
    wareBinder = new ProductListBinder(activity);
    messageBinder = new OrderMessageViewModel(activity, this, jumpSource);
    // A null, empty or exactly "searchOrder" tab skips setFunction. Only the exact "searchOrder"
    // tab gets OrderButtonBinder, and a null tab falls to OrderButtonsViewModel.
    if (!TextUtils.isEmpty(tabName) && !TextUtils.equals(tabName, "searchOrder")) {
      messageBinder.setFunction("OrderList");
    }
    if ("searchOrder".equals(tabName)) {
      buttonHandler = new OrderButtonBinder(activity, this, tabName);
    } else {
      buttonHandler = new OrderButtonsViewModel(activity, this, tabName, orderType);
    }
    itemBinder = new OperateGuideViewModel(this);
  }

  protected final RecyclerView.ViewHolder createBaseViewHolder(View view) {
    return new OrderItemViewHolder(view);
  }

  /**
   * Exceptions from binders or from views not found in the layout are caught and printed, so a
   * failing order leaves its row partly bound rather than crashing the list.
   */
  protected final void convert(RecyclerView.ViewHolder helper, Order order) {
    try {
      if (order != null) {
        if (helper instanceof OrderItemViewHolder) {
          OrderItemViewHolder orderViewHolder = (OrderItemViewHolder) helper;

          int orderType = order.getItemType();

          if (orderType == 1) {
            // The position is read once and shared by the click listener and the shop and message
            // binders, so all of them see the same bind-time position.
            int position = orderViewHolder.getAdapterPosition();

            if (orderViewHolder != null && order != null) {
              // 订单item点击监听
              ShopOrderClickListener listener = new ShopOrderClickListener(this, order, position);
              orderViewHolder.rootView.setOnClickListener(listener);
              // 删除按钮
              if (order != null && (!TextUtils.isEmpty(order.getOrderId()))) {
                if (order.orderStatusId == 5 || order.orderStatusId == 6) {
                  if (order.showDelButton) {
                    orderViewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
                    // Each bind replaces the status layout's existing params with new
                    // RelativeLayout params. Only wrap-content size, right alignment and a top
                    // margin remain: 18 dp with the delete button shown, 21 dp otherwise.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DPIUtil.dip2px(18);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    orderViewHolder.orderStatusLayout.setLayoutParams(layoutParams);
                    showDeleteButtonExpo(order);
                  } else {
                    orderViewHolder.deleteOrderBtn.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DPIUtil.dip2px(21);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    orderViewHolder.orderStatusLayout.setLayoutParams(layoutParams);
                  }
                  // The divider check below reads these visibilities, so it must come after both
                  // the button and status-text settings. It ends visible only for status 6 with
                  // showDelButton true.
                  if (order.orderStatusId == 6) {
                    orderViewHolder.orderStatusTv.setVisibility(View.VISIBLE);
                  } else {
                    orderViewHolder.orderStatusTv.setVisibility(View.GONE);
                  }
                  if (orderViewHolder.deleteOrderBtn.getVisibility() == View.VISIBLE && orderViewHolder.orderStatusTv.getVisibility() == View.VISIBLE) {
                    orderViewHolder.deleteDivider.setVisibility(View.VISIBLE);
                  } else {
                    orderViewHolder.deleteDivider.setVisibility(View.GONE);
                  }
                  orderViewHolder.deleteOrderBtn.setOnClickListener(new ShopDeleteClickListener(this, order));
                } else {
                  // Other statuses hide the divider and delete button, show the status text and
                  // reset the top margin to 21 dp.
                  orderViewHolder.deleteDivider.setVisibility(View.GONE);
                  orderViewHolder.deleteOrderBtn.setVisibility(View.GONE);
                  orderViewHolder.orderStatusTv.setVisibility(View.VISIBLE);
                  orderViewHolder.deleteOrderBtn.setVisibility(View.GONE);
                  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                  layoutParams.topMargin = DPIUtil.dip2px(21);
                  layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                  orderViewHolder.orderStatusLayout.setLayoutParams(layoutParams);
                }
              }

              // 绑定订单商店信息
              shopBinder.bindOrderAt(orderViewHolder, order, position);
              // 绑定订单内内容
              statusBinder.bindOrder(orderViewHolder, order);
              // 绑定订单操作
              messageBinder.bindItemWithPosition(orderViewHolder, order, position);

              // Here the button handler binds last, after the guide binder, and no price binder
              // runs at all.
              wareBinder.bindAction(orderViewHolder, order, messageBinder);
              itemBinder.bindItemView(orderViewHolder, order);
              buttonHandler.bindItemView(orderViewHolder, order);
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
    // Returns true for this adapter, whereas OrderListAdapter returns false.
    return true;
  }

  public ShopOrderListAdapter(BaseActivity paramBaseActivity,
                              List<Order> orders,
                              String orderType,
                              String tabName,
                              String jumpSource,
                              RecommendUtil recommendUtil) {
    super(paramBaseActivity, orders, orderType, tabName, jumpSource, recommendUtil);
  }
}
