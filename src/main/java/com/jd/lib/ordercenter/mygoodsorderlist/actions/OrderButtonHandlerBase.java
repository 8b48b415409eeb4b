/*
 * Shared logic behind the order-list action buttons. bindButton keeps only supported showLabelId
 * values, then styles and enables the button, reports its exposure and attaches an
 * OrderButtonClickListener built with this handler, the order and the button. Subclasses supply
 * the tracking hooks, the per-row binding and whether order queries need login; the constructor
 * reads the login flag once into loginRequired. After a cancel or delete, removeOrder drops the
 * order from the adapter's data, raises hasChanged and tells the list view, and it can call
 * loadMoreOrders to request more orders with addOneItemListener as the result callback. The
 * activity, adapter and functionId given to the constructor serve every request this class starts.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.base.ui.ToastHelper;
import com.jd.lib.ordercenter.core.helper.ContextTracker;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.model.YushouOrderModel;
import com.jd.lib.ordercenter.couponview.CouponDialog;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseAdapter;
import com.jd.lib.ordercenter.myorderdetail.WareStockHelper;
import com.jd.lib.ordercenter.request.GetOrderListRequest;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.CommonBase;

import java.util.List;

public abstract class OrderButtonHandlerBase {
    /**
     * Public and assigned from outside; while it is null, reportStatDetail silently drops every
     * report.
     */
    public ContextTracker statsReporter;
    public BaseActivity activity;
    /**
     * Defaults to 2 and can be replaced through setSourceType; in the code shown it is only read
     * by the stock query in handleBuyAgain case 2.
     */
    int sourceType = 2;//sourceType
    protected String functionId;
    protected SourceEntity source;
    OrderListBaseAdapter orderListAdapter;
    /**
     * Created once in the constructor around this handler and handed to every loadMoreOrders
     * request as its result listener.
     */
    OrderListCallback addOneItemListener;
    protected com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback orderListView;
    protected boolean hasChanged;//标记进行过取消等操作后,标识列表 UI需变化
    private JDDialog dialog = null;
    /**
     * Filled once in the constructor from isLoginRequired and passed to every fetchOrderInfo
     * query.
     */
    boolean loginRequired;

    public OrderButtonHandlerBase(BaseActivity activity, OrderListBaseAdapter adapter, String functionId) {
        addOneItemListener = new OrderListLoadCallback(this);
        this.activity = activity;
        this.orderListAdapter = adapter;
        this.functionId = functionId;
        // isLoginRequired runs inside the super constructor, before any subclass field initializer
        // has run, so an override must not read subclass fields.
        loginRequired = isLoginRequired();
    }

    public final void setSource(SourceEntity src) {
        this.source = src;
    }

    public final void setSourceType(int type) {
        sourceType = type;
    }

    /**
     * Does nothing if any argument is null or the id is unsupported, and it never hides a button.
     * Callers must hide unused buttons first, as ExpoButtonHandler does.
     */
    public final void bindButton(Button button, final Order order, final OrderOptButton buttonLabel, boolean isLast) {
        if (button != null && order != null && buttonLabel != null) {
            YushouOrderModel yushouOrderModel = order.getYushouOrder();
            //只展示支持的按钮类型,其余按钮不显示
            boolean isShow = buttonLabel.showLabelId == 1 ||
                    buttonLabel.showLabelId == 2 ||
                    buttonLabel.showLabelId == 3 ||
                    buttonLabel.showLabelId == 5 ||
                    buttonLabel.showLabelId == 6 ||
                    buttonLabel.showLabelId == 7 ||
                    buttonLabel.showLabelId == 11 ||
                    buttonLabel.showLabelId == 12 ||
                    buttonLabel.showLabelId == 13 ||
                    buttonLabel.showLabelId == 14 ||
                    buttonLabel.showLabelId == 15 ||
                    buttonLabel.showLabelId == 16;

            // Ids other than 1, 2, 3, 5, 6, 7 and 11 to 16 leave the button untouched.
            if (isShow) {
                if (!TextUtils.isEmpty(buttonLabel.showLabel))
                    button.setText(buttonLabel.showLabel);
                //按钮曝光上报
                trackButtonExpo(order, buttonLabel);
                //按钮字体颜色和背景
                boolean isChange = isLast && (buttonLabel.showLabelId == 1 || buttonLabel.showLabelId == 2 || buttonLabel.showLabelId == 5 || buttonLabel.showLabelId == 15);
                //最后一个按钮为特定类型时使用高亮样式
                if (isChange) {//按钮字体颜色和背景
                    // The highlighted style is used only when the button is last in its row and
                    // its id is 1, 2, 5 or 15. A last button with id 2 gets button_a; a last
                    // button with id 7, or id 2 placed earlier in the row, gets button_e.
                    button.setBackgroundResource(com.weltetia.common.R.drawable.button_a);
                    button.setTextColor(ContextCompat.getColorStateList(activity, com.weltetia.common.R.color.button_a_font_color));
                } else {
                    button.setBackgroundResource(com.weltetia.common.R.drawable.button_e);
                    button.setTextColor(ContextCompat.getColorStateList(activity, com.weltetia.common.R.color.button_c_font_color));
                }

                //预售订单:不可支付时禁用支付按钮
                if (yushouOrderModel != null && yushouOrderModel.isYushou() && 1 == buttonLabel.showLabelId) {
                    // Every branch sets the enabled state explicitly, so a button disabled for one
                    // order does not stay disabled when it is bound to another.
                    if (!yushouOrderModel.canPay()) {
                        button.setEnabled(false);
                    } else {
                        button.setEnabled(true);
                    }
                } else if (12 == buttonLabel.showLabelId) {
                    // 该类型按钮置灰
                    button.setEnabled(false);
                } else {
                    // Only presale pay buttons (id 1) can be disabled by canPay, and id 12 is
                    // always disabled; all other shown buttons are enabled.
                    button.setEnabled(true);
                }

                // The adapter gets its own exposure call in addition to the subclass's
                // trackButtonExpo.
                orderListAdapter.showButtonExpo(order, buttonLabel);
                button.setOnClickListener(new OrderButtonClickListener(this, order, buttonLabel));
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 按钮点击后按操作类型跳转
     */
    void handleButtonJump(Order order, OrderOptButton button) {
        // An empty url skips navigation, but the click is still tracked below. opType "0" and "3"
        // open a web page, and "2" and "5" jump by URI. Types "3" and "5" also store the order id
        // on the adapter as the last order; "1", "4" and any other value navigate nowhere.
        if (!TextUtils.isEmpty(button.url)) {
            String opType = button.opType;
            if ("0".equals(opType) || "3".equals(opType)) {
                OrderJumpHelper.openWebPage(activity, button.url);
                if ("3".equals(opType)) {
                    orderListAdapter.setLastOrderId(order.orderId);
                }
            } else if ("2".equals(opType) || "5".equals(opType)) {
                OrderJumpHelper.jumpByUri(activity, button.url);
                if ("5".equals(opType)) {
                    orderListAdapter.setLastOrderId(order.orderId);
                }
            } else if ("1".equals(opType) || "4".equals(opType)) {
                // 这两种类型不做跳转
            }
        }
        if (order != null) {
            // trackTransportClick runs for every non-null order, whatever the opType and even if
            // nothing was opened.
            trackTransportClick(order, button);
        }
    }

    /**
     * 再次购买
     */
    void handleBuyAgain(Order order) {
        // Mode 0 shows a toast, 1 opens the first ware's detail, 2 queries stock for all wares, 3
        // opens newBuyAgainUrl as a web page, 4 opens the detail for newBuyAgainSku, and 5 jumps
        // to newBuyAgainUrl by URI. Any other value does nothing.
        switch (order.newBuyAgain) {
            case 0: {
                ToastHelper toastHelper = DelegatingModuleRegistry.getInstance().getToastHelper();
                if (toastHelper != null) {
                    // The registry may return no toast helper; then the user sees nothing.
                    toastHelper.show(activity, activity.getString(R.string.canbuyAgain_false), 1);
                }
                break;
            }
            case 1: {
                List<WareInfo> wareInfoList = order.getWareInfoList();
                // Only the first ware is used; a null or empty list opens nothing.
                if (wareInfoList != null && !wareInfoList.isEmpty()) {
                    WareInfo info = wareInfoList.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", info.wareId);
                    // The same ware id goes in twice: as a long under "id" and as text under
                    // "csku". Ware 100 gives 100L and "100".
                    bundle.putString("csku", "" + info.wareId);
                    OrderJumpHelper.openProductDetail(activity.getThisActivity(), bundle, source);
                }
                break;
            }
            case 2:
                WareStockHelper.queryStockWithList(activity, order.getOrderId(), 0L, sourceType, order.getWareInfoList(), "" + order.orderType,
                        OrderHelper.formatVenderId("" + order.venderId), -1);
                break;
            case 3:
                OrderJumpHelper.openWebPage(activity, order.newBuyAgainUrl);
                break;
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("id", order.newBuyAgainSku);
                OrderJumpHelper.openProductDetail(activity.getThisActivity(), bundle, source);
                break;
            }
            case 5:
                OrderJumpHelper.jumpByUri(activity, order.newBuyAgainUrl);
                break;
            default:
                break;
        }
    }

    public abstract void trackButtonExpo(Order order, OrderOptButton button);

    public abstract void bindItemView(OrderListBaseViewHolder holder, Order order);

    public abstract boolean isLoginRequired();

    /**
     * The start time comes from elapsedRealtime, which is unaffected by wall-clock changes. It is
     * handed to the listener together with the order id.
     */
    public final void fetchOrderInfo(String orderId) {
        long startTime = SystemClock.elapsedRealtime();
        OrderHelper.queryOrderInfo(activity, orderId, loginRequired, new OrderDetailRequestListener(this, startTime, orderId));
    }


    /**
     * 取消/删除订单后,刷新列表
     *
     * @param orderId 删除的orderId
     * @param isLd    是否触发加载
     */
    public final void removeOrder(String orderId, boolean isLd) {
        // An empty or null id does nothing. Only the first matching order is removed, because the
        // loop breaks right after the removal; continuing would skip the element that moved into
        // index t.
        if (!TextUtils.isEmpty(orderId)) {
            for (int t = 0; t < orderListAdapter.getData().size(); t++) {
                Order order = (Order) orderListAdapter.getData().get(t);
                if (order != null && orderId.equals(order.getOrderId())) {
                    orderListAdapter.getData().remove(t);
                    hasChanged = true;
                    orderListAdapter.notifyDataSetChanged();
                    if (orderListView != null) {
                        // onOrdersLoaded runs after every removal, and onEmpty also runs once the
                        // data list is empty; both are skipped while no list view is set.
                        orderListView.onOrdersLoaded();
                    }
                    if (orderListAdapter.getData().size() == 0 && orderListView != null) {
                        orderListView.onEmpty();
                    }
                    if (isLd) {
                        // Runs after the removal, so the next request is based on the reduced list
                        // size.
                        loadMoreOrders();
                    }
                    break;
                }
            }
        }
    }

    public abstract void trackButtonClick(Order order, OrderOptButton button);

    public final void loadMoreOrders() {
        // Reread from shared preferences on every call, with false when the key is missing.
        boolean uiSwitch = CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch", false);//uiSwitch 默认false
        // The first argument is the current order count plus one: with 10 orders loaded it is 11.
        GetOrderListParam param = new GetOrderListParam(orderListAdapter.getData().size() + 1, 1);
        param.setFunctionId(functionId);
        param.setActivity(activity);
        param.setAddOneItemListener(addOneItemListener);
        param.mUiSwitch = uiSwitch;
        GetOrderListRequest request = new GetOrderListRequest();
        request.loadOrderList(param);
    }

    /**
     * 隐藏弹窗
     */
    public final void dismissDialogs() {
        // Clears the reference so a second call does not dismiss the same dialog again.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        CouponDialog.getInstance(activity);
        CouponDialog.dismissInstance();
    }

    public final void setOrderListView(com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback orderListView) {
        this.orderListView = orderListView;
    }

    public final com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback getOrderListView() {
        return orderListView;
    }

    /**
     * Lets outside code raise the same flag that removeOrder sets; nothing in this class clears
     * it.
     */
    public final void markChanged() {
        hasChanged = true;
    }

    public final boolean hasChanged() {
        return hasChanged;
    }

    public abstract void trackTransportClick(Order order, OrderOptButton button);

    public final void reportStat(String orderId, int type, String pageId, String param) {
        // Same as reportStatDetail with an empty extra string.
        reportStatDetail(orderId, type, pageId, param, "");
    }

    public final void reportStatDetail(String orderId, int type, String pageId, String param, String ext) {
        if (statsReporter != null)
            statsReporter.trackOnceWithExtra(orderId, type, pageId, param, ext);
    }
}
