/*
 * Shared base for the order lists. It holds the binder objects that subclasses create in initTypes
 * and forwards list-level calls to them, each behind a null check: detail opening, refresh,
 * removal, countdown cancel and dialog dismissal. It also remembers the last order sent to
 * payment. When recommendUtil reports recommendations, it appends a block after the orders: a
 * header of type 5001, the recommended items, then a footer of type 5002. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on that position arithmetic.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.core.helper.ContextTracker;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.IndexedOrderAction;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderAction;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderActionBase;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderButtonHandlerBase;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderItemBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderPriceBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderRedirectHandler;
import com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseMultiItemQuickAdapter;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.corelib.utils.Log;

import java.util.List;

public abstract class OrderListBaseAdapter extends
        BaseMultiItemQuickAdapter<Order, RecyclerView.ViewHolder> implements OrderActionListener {
  private RecommendUtil recommendUtil;
  /**
   * setOrderListener also copies this value into buttonHandler.statsReporter, so assigning this
   * public field directly skips that copy.
   */
  public ContextTracker orderListener;
  protected BaseActivity activity;
  protected String orderType;
  protected OrderPriceBinder priceBinder;
  protected String lastOrderId;
  protected OrderItemBinder itemBinder;
  protected OrderAction statusBinder;
  protected IndexedOrderAction shopBinder;
  protected OrderActionBase wareBinder;
  protected OrderButtonHandlerBase buttonHandler;
  protected OrderRedirectHandler messageBinder;

  /**
   * Called from the constructor with (tabName, jumpSource).
   */
  public abstract void initTypes(String tabName, String jumpSource);

  public OrderListBaseAdapter(BaseActivity paramBaseActivity,
                              List<Order> orders,
                              String orderType,
                              String tabName,
                              String jumpSource,
                              RecommendUtil recommendUtil) {
    // The fields are assigned before initTypes so that the binders the subclass builds receive the
    // activity and the current orderType. Calling initTypes earlier would hand them null.
    super(orders);
    this.activity = paramBaseActivity;
    this.orderType = orderType;
    this.recommendUtil = recommendUtil;
    initTypes(tabName, jumpSource);
  }

  public final void setOrderListCallback(OrderListCallback orderListCallback) {
    if (this.buttonHandler != null) {
      this.buttonHandler.setOrderListView(orderListCallback);
    }
  }

  public final boolean hasChanged() {
    return (this.buttonHandler != null ? this.buttonHandler.hasChanged() : false);
  }

  @Override
  public final void setLastOrderId(String paramString) {
    this.lastOrderId = paramString;
  }

  public final String getLastOrderId() {
    return lastOrderId;
  }

  public final void saveOrderRecord(Order paramOrderListEntity) {
    // The id is recorded only after payOrder returns, so if payOrder throws, lastOrderId keeps its
    // earlier value.
    OrderActionUtil.payOrder(activity, paramOrderListEntity, buildGoToPayPackage(paramOrderListEntity));
    lastOrderId = paramOrderListEntity.getOrderId();
  }

  /**
   * position is the value the row's click listener captured when the row was bound.
   */
  public final void onOrderClick(Order paramOrderListEntity, int position) {
    if (messageBinder != null) {
      messageBinder.openOrderDetail(paramOrderListEntity, position);
    }
  }

  public final void fetchOrderInfo(String paramString) {
    if (buttonHandler != null) {
      buttonHandler.fetchOrderInfo(paramString);
    }
  }

  public final void removeOrder(String paramString) {
    if (buttonHandler != null) {
      buttonHandler.removeOrder(paramString, true);
    }
  }

  public final void cancelCountDowns() {
    if (itemBinder != null) {
      itemBinder.cancelCountDowns();
    }
  }

  public final void dismissDialogs() {
    if (buttonHandler != null) {
      buttonHandler.dismissDialogs();
    }
  }

  public final void setOrderListener(ContextTracker orderListener) {
    this.orderListener = orderListener;
    if (buttonHandler != null) {
      // Pushed down because buttonHandler is created in the constructor, before any listener can
      // be set.
      buttonHandler.statsReporter = this.orderListener;
    }
  }

  @Override
  public int getItemCount() {
    // The +2 counts the recommendation header and footer rows; without recommendations the base
    // count is returned unchanged.
    return recommendUtil != null && recommendUtil.isHasRecommend() ? super.getItemCount() +
            recommendUtil.getRecommendItemCount() + 2
            : super.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // 空视图
    if (getEmptyViewCount() == 1) {
      return super.getItemViewType(position);
    }

    //如果有喜欢的商品显示
    if (recommendUtil != null && recommendUtil.isHasRecommend()) {
      autoLoadMore(position);
      int numHeaders = getHeaderLayoutCount();
      if (position < numHeaders) {
        return 273;
      } else {
        // Example: 1 header, 3 orders and 4 recommendations give total 9. Adjusted positions 0 to
        // 2 are orders, 3 is header 5001, and 4 to 7 map to recommendation indices 0 to 3.
        // Position 8 is footer 5002, and from 9 onward rows are 819 while within
        // getFooterLayoutCount, then 546.
        int adjPosition = position - numHeaders;
        int fixedItemCount = recommendUtil.getRecommendItemCount() + 2;
        int total = fixedItemCount + mData.size();
        if (adjPosition < mData.size()) {
          return ((Order) mData.get(adjPosition)).getItemType();
        } else if (adjPosition == mData.size()) {
          return 5001;
        } else if (adjPosition < total - 1) {
          return recommendUtil.getRecommendItemType(adjPosition - mData.size() - 1, 4);
        } else if (adjPosition == total - 1) {
          return 5002;
        } else if (adjPosition - total < getFooterLayoutCount()) {
          return 819;
        } else {
          return 546;
        }
      }
    }

    return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //如果有猜你喜欢的推荐商品
    if (recommendUtil != null && recommendUtil.isHasRecommend()) {
      // Recommendation item types are tested before 5001 and 5002, and recommendUtil creates all
      // three kinds instead of the base adapter.
      if (recommendUtil.isRecommendItemType(viewType, 4)) {
        return recommendUtil.onCreateRecommedViewHolder(activity, viewType,
                4);
      } else if (viewType == 5001) {
        return recommendUtil.onCreateRecommedHeaderViewHolder(parent);
      } else if (viewType == 5002) {
        return recommendUtil.onCreateRecommedFooterViewHolder(parent);
      }
    }
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int itemViewType = getItemViewType(position);
    if (Log.D) {
      Log.d(TAG, "onBindViewHolder type: " + itemViewType + " pos:" + position);
    }
    //如果有猜你喜欢的推荐商品
    if (recommendUtil != null && recommendUtil.isHasRecommend()) {
      if (recommendUtil.isRecommendItemType(itemViewType, 4)) {
        // This index matches getItemViewType: position minus headers, orders and the block header.
        // With 1 header and 3 orders, position 5 binds recommendation 0.
        recommendUtil.onBindRecommendViewHolder(holder,
                position - mData.size() - 1 - getHeaderLayoutCount(), activity);
      } else if (itemViewType == 5001 || itemViewType == 5002) {
        //如果当前为推荐数据 跳过基类操作
        return;
      } else {
        super.onBindViewHolder(holder, position);
      }
    } else if (itemViewType == 5001 || itemViewType == 5002) {
      //如果当前为推荐数据 跳过基类操作
      return;
    } else {
      super.onBindViewHolder(holder, position);
    }
  }
}
