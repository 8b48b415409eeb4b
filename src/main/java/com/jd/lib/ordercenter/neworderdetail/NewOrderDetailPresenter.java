/*
 * Interactor behind the order detail page. It owns an OrderDetailContext as its state, and almost
 * every action builds a request parameter whose order id is that state's commonParam. The
 * parameter also gets the hosting activity when the context is a BaseActivity, and is then handed
 * to a new task object. Deletion is protected by a click guard that only resetClickGuard clears.
 * Cancel requests reuse one parameter and one task built in the constructor. Events made by
 * createEvent can be posted on the shared order event bus through the static postEvent.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.neworderdetail.builder.FoldFloorProcessor;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.myorderdetail.model.ModifyOrderParam;
import com.jd.lib.ordercenter.myorderdetail.model.CustomsInfoParam;
import com.jd.lib.ordercenter.myorderdetail.model.PreCancelParam;
import com.jd.lib.ordercenter.myorderdetail.model.OrderStockRotationParam;
import com.jd.lib.ordercenter.myorderdetail.model.DelayReceiptParam;
import com.jd.lib.ordercenter.neworderdetail.event.InvoiceAuthUrlEvent;
import com.jd.lib.ordercenter.neworderdetail.event.StockRotationEvent;
import com.jd.lib.ordercenter.neworderdetail.event.CancelOrderEvent;
import com.jd.lib.ordercenter.neworderdetail.event.DeleteOrderEvent;
import com.jd.lib.ordercenter.neworderdetail.event.AddInvoiceEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.request.AddInvoiceTask;
import com.jd.lib.ordercenter.request.CancelOrderTask;
import com.jd.lib.ordercenter.request.PreCancelOrderTask;
import com.jd.lib.ordercenter.request.CustomsInfoTask;
import com.jd.lib.ordercenter.request.DelayReceiptTask;
import com.jd.lib.ordercenter.request.DeleteOrderTask;
import com.jd.lib.ordercenter.request.InvoiceAuthUrlTask;
import com.jd.lib.ordercenter.request.ModifyOrderTask;
import com.jd.lib.ordercenter.request.OrderStockRotationTask;
import com.jd.lib.ordercenter.request.AbstractPreCancelOrderTask;
import com.jd.lib.ordercenter.request.StockRotationTask;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.common.BaseActivity;

/**
 * 订单详情Presenter
 *
 */
public final class NewOrderDetailPresenter extends BaseOrderInteractor {

    /**
     * Context from the constructor; setActivity is called on requests only when it is a
     * BaseActivity, so with a plain Context requests go out with no activity attached.
     */
    private Context context;
    /**
     * Set by deleteOrder and cleared only by resetClickGuard, so after one delete every further
     * call is ignored until a reset.
     */
    private boolean clickGuard = false;

    /**
     * Built once in the constructor and changed in place by each cancelProgress call.
     */
    private PreCancelParam preCancelParam;

    /**
     * Single pre-cancel task, reused by every cancelProgress call.
     */
    private AbstractPreCancelOrderTask preCancelTask;

    /**
     * Uses the two-argument OrderDetailEvent constructor with the current commonParam as order id,
     * so message, venderId and skuId stay null.
     */
    OrderDetailEvent createEvent(String type) {
        return new OrderDetailEvent(type, ((OrderDetailContext) getState()).commonParam);
    }

    /**
     * Uses the three-argument constructor, adding a message; venderId and skuId stay null.
     */
    OrderDetailEvent createEvent(String type, String message) {
        return new OrderDetailEvent(type, message, ((OrderDetailContext) getState()).commonParam);
    }

    /**
     * Every cast of getState() or state to OrderDetailContext in this class relies on this return
     * type.
     */
    @Override
    protected BaseState createState() {
        return new OrderDetailContext();
    }

    /**
     * preCancelParam is bound to the state once here and reused by every cancelProgress call,
     * so any field not rewritten there carries over between calls.
     */
    public NewOrderDetailPresenter(Context context) {
        super(context);

        this.context = context;
        preCancelTask = new PreCancelOrderTask();
        // The parameter is bound to the state here, before any cancelProgress call can use it.
        preCancelParam = new PreCancelParam();
        preCancelParam.setEngine((OrderDetailContext) getState());
    }

    /**
     * 重置点击保护
     */
    public void resetClickGuard() {
        clickGuard = false;
    }

    /**
     * 清关信息请求
     *
     * @param type
     * @param transBean
     */
    public void queryCustomsInfo(int type, ApplyForRefundBusinessEntity transBean) {
        // A null entity sends no request at all.
        if (transBean != null) {
            CustomsInfoParam customsParam = new CustomsInfoParam();
            customsParam.businessEntity = transBean;
            customsParam.type = type;
            // The entity's customsOrder string is converted with NetworkUtils.parseInt before it
            // is sent.
            customsParam.customsOrder = NetworkUtils.parseInt(transBean.customsOrder);
            customsParam.orderId = ((OrderDetailContext) state).commonParam;
            if (context instanceof BaseActivity) {
                customsParam.setActivity((BaseActivity) context);
            }

            // A new task for each query, started through queryCustomsInfo instead of execute.
            CustomsInfoTask customsService = new CustomsInfoTask();
            customsService.queryCustomsInfo(customsParam);
        }
    }

    /**
     * 取消订单和申请售后
     *
     * @param isApply 是申请售后还是取消订单
     */
    public void cancelProgress(boolean isApply) {
        //售后
        preCancelParam.orderId = ((OrderDetailContext) getState()).commonParam;
        // selected is true for an after-sale application and false for a cancel; count is reset to
        // 1 on every call.
        preCancelParam.selected = isApply;
        preCancelParam.count = 1;
        // The task is assigned in the constructor and is not cleared anywhere in this class.
        if (preCancelTask != null) {
            preCancelTask.execute(preCancelParam);
        }
    }

    /**
     * 取消订单
     *
     * @param reasonPosition 取消原因，-1 表示不传
     * @param orderType
     */
    public void cancelOrder(int reasonPosition, int orderType) {
        // reasonPosition is sent as refundResonId.
        CancelOrderEvent cancelOrderParam = new CancelOrderEvent();
        // The event carries both the state itself and its commonParam as order id; no activity is
        // attached here.
        cancelOrderParam.engine = (OrderDetailContext) state;
        cancelOrderParam.refundResonId = reasonPosition;
        cancelOrderParam.orderType = orderType;
        cancelOrderParam.orderId = ((OrderDetailContext) state).commonParam;

        // A new task for each call; there is no click guard on this path.
        CancelOrderTask cancelOrderService = new CancelOrderTask();
        cancelOrderService.execute(cancelOrderParam);
    }

    /** 删除订单 */
    public void deleteOrder() {
        // 连续点击过滤
        if (clickGuard) {
            // Every later call returns here, sending nothing, until resetClickGuard runs.
            return;
        }
        // The guard is set before the request is built, so a failed delete still blocks further
        // deletes until a reset.
        clickGuard = true;
        DeleteOrderEvent entity = new DeleteOrderEvent();
        entity.orderId = ((OrderDetailContext) state).commonParam;
        if (context instanceof BaseActivity) {
            entity.setActivity((BaseActivity) context);
        }
        DeleteOrderTask deleteOrderService = new DeleteOrderTask();
        deleteOrderService.execute(entity);
    }

    /**
     * 修改订单信息
     */
    public void modifyOrder() {
        ModifyOrderParam info = new ModifyOrderParam();
        info.orderId = ((OrderDetailContext) state).commonParam;
        // count is fixed at 1 for every modify request.
        info.count = 1;
        if (context instanceof BaseActivity) {
            info.setActivity((BaseActivity) context);
        }

        ModifyOrderTask task = new ModifyOrderTask();
        task.execute(info);
    }

    /** 查询状态和缺货信息 */
    public void queryStockRotation() {
        StockRotationEvent stockParam = new StockRotationEvent();
        stockParam.orderId = ((OrderDetailContext) state).commonParam;
        if (context instanceof BaseActivity) {
            stockParam.setActivity((BaseActivity) context);
        }
        StockRotationTask stockService = new StockRotationTask();
        // This is the only request here that gets a callback, a StockRotationCallback holding this
        // presenter.
        stockService.setListener(new StockRotationCallback(this));
        stockService.queryStockRotation(stockParam);
    }

    /** 申请有货上报 */
    public void applyInStock() {
        // Despite its name, this variable is the request parameter; the task object is stock
        // below.
        OrderStockRotationParam task = new OrderStockRotationParam();
        task.orderId = ((OrderDetailContext) state).commonParam;
        if (context instanceof BaseActivity) {
            task.setActivity((BaseActivity) context);
        }
        // ApplyInStockClickListener reaches this method through the activity's presenter
        // interactor, after showing progress.
        OrderStockRotationTask stock = new OrderStockRotationTask();
        stock.execute(task);
    }

    /**
     * 申请延迟收货
     *
     * @param info
     */
    public void delayReceipt(String info) {
        DelayReceiptParam param = new DelayReceiptParam();
        param.orderId = ((OrderDetailContext) state).commonParam;
        // An empty or null info leaves delayReceiptType unset instead of assigning it.
        if (!TextUtils.isEmpty(info)) {
            param.delayReceiptType = info;
        }
        if (context instanceof BaseActivity) {
            param.setActivity((BaseActivity) context);
        }
        // A new task for each call, started with execute.
        DelayReceiptTask delayReceiptService = new DelayReceiptTask();
        delayReceiptService.execute(param);
    }

    /**
     * 添加发票
     *
     */
    public void addInvoice() {
        AddInvoiceEvent invoiceParam = new AddInvoiceEvent();
        invoiceParam.orderId = ((OrderDetailContext) state).commonParam;
        if (context instanceof BaseActivity){
            invoiceParam.setActivity((BaseActivity)context);
        }
        // A new task for each call; the parameter carries only the order id and, when there is
        // one, the activity.
        AddInvoiceTask invoiceService = new AddInvoiceTask();
        invoiceService.execute(invoiceParam);
    }

    /** 查询微信电子发票 */
    public void queryInvoiceAuthUrl() {
        InvoiceAuthUrlEvent invoiceAuthParam = new InvoiceAuthUrlEvent();
        invoiceAuthParam.orderId = ((OrderDetailContext) state).commonParam;
        if (context instanceof BaseActivity) {
            invoiceAuthParam.setActivity((BaseActivity) context);
        }
        // Started through queryInvoiceAuthUrl instead of execute.
        InvoiceAuthUrlTask invoiceService = new InvoiceAuthUrlTask();
        invoiceService.queryInvoiceAuthUrl(invoiceAuthParam);
    }

    /**
     * One processor per presenter, created with the instance and exposed through
     * getFloorProcessor.
     */
    private final FoldFloorProcessor floorProcessor = new FoldFloorProcessor();

    public FoldFloorProcessor getFloorProcessor() {
        return floorProcessor;
    }

    /**
     * 页面状态
     */
    public OrderDetailContext getEngine() {
        // Returns the state already cast to OrderDetailContext.
        return (OrderDetailContext) getState();
    }

    /**
     * Static, so callers can post to the shared OrderEventBus instance without holding a
     * presenter.
     */
    public static void postEvent(OrderDetailEvent event) {
        OrderEventBus.getInstance().post(event);
    }

}
