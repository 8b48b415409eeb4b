/*
 * Drives the confirm-receipt screen. loadData shows progress and asks ConfirmReceiptRequester to
 * fetch, and both objects share one ConfirmReceiptState. Results come back as OrderResultEvent on
 * OrderEventBus and are handled on the main thread. A "confirmReceiptPageResult" event copies the
 * stored page result into the state and pushes each piece to the view. A "getDataOnError" event
 * clears the view and shows the error. The presenter registers on the bus at construction and on
 * attach, and unregisters on detach.
 */
package com.jd.lib.ordercenter.affirmreceive;

import android.text.TextUtils;

import com.jd.lib.ordercenter.success.receiving.interactor.ConfirmReceiptPageResult;
import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.event.OrderResultEvent;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 功能描述：确认收货页面Presenter层，用于处理与UI相关的逻辑和返回数据结果处理
 */
public final class ConfirmReceiptPresenter extends BasePresenter<ConfirmReceiptView> {

    /**
     * The event handler reads the page result from this object, not from the event, so the result
     * must be stored here before the event is posted.
     */
    private ConfirmReceiptState state = new ConfirmReceiptState();

    private ConfirmReceiptRequester requester = new ConfirmReceiptRequester(this.state);

    protected final IBaseUI createNullObject() {
        return new NullConfirmReceiptView();
    }

    /**
     * The constructor has already registered, so this only matters after a detach has unregistered
     * the presenter.
     */
    protected final void onAttach(IBaseUI ui) {
        this.registerEventBus();
    }

    protected final void onDetach(IBaseUI ui) {
        OrderEventBus.getInstance().unregister(this);
    }

    protected final void onSuspend() {
    }

    public ConfirmReceiptPresenter() {
        this.registerEventBus();
    }

    /**
     * This is true only when the icon and the max bean value are both non-empty and at least one
     * commodity is present. getCommodities never returns null, so the null test always passes.
     */
    public final boolean isDataComplete() {
        return !TextUtils.isEmpty(this.state.getIcon())
                && !TextUtils.isEmpty(this.state.getMaxJingDou())
                && this.state.getCommodities() != null
                && this.state.getCommodities().size() != 0;
    }

    /**
     * 是否有待评价商品（成功页据此显示评价提示）
     */
    public final boolean hasWaitEvaluateCommodity() {
        // If no list was set, this does not throw, because getCommodities substitutes an empty
        // list.
        return !this.state.getCommodities().isEmpty();
    }

    @Override
    public final void onEvent(BaseEvent event) {
    }

    @Override
    public final void onEventMainThread(BaseEvent event) {
        if (event instanceof OrderResultEvent) {
            OrderResultEvent myOrderListEvent = (OrderResultEvent) event;
            // Events for other orders return before hideProgress, so they leave this screen's
            // progress indicator alone.
            if (!TextUtils.equals(myOrderListEvent.getOrderId(), this.state.getOrderId())) {
                return;
            }
            if (event.getType().equals("confirmReceiptPageResult")) {
                // A null result shows nothing, but hideProgress below still runs.
                ConfirmReceiptPageResult confirmReceiptPageResult = this.state.getPageResult();
                if (confirmReceiptPageResult != null) {
                    this.state.setIcon(confirmReceiptPageResult.getIcon());
                    this.state.setJingDouMsg(confirmReceiptPageResult.getJingDouMsg());
                    this.state.setMaxJingDou(confirmReceiptPageResult.getMaxJingDou());
                    this.state.setCommodities(confirmReceiptPageResult.getWaitEvaluateCommodity());

                    List<WaitEvaluateCommodity> commodities = this.state.getCommodities();
                    String[] wareIds = null;
                    // The list is never null here, so with no commodities an empty array is sent.
                    // A null entry leaves a null slot: [A, null, C] gives {"A", null, "C"}.
                    if (commodities != null) {
                        wareIds = new String[commodities.size()];
                        for (int i = 0, size = commodities.size(); i < size; i++) {
                            if (commodities.get(i) != null) {
                                wareIds[i] = commodities.get(i).getWareId();
                            }
                        }
                    }
                    this.getUI().showWareIds(wareIds);

                    // Empty values are not sent, so the view keeps whatever it showed before for
                    // that field.
                    if (!TextUtils.isEmpty(this.state.getJingDouMsg())) {
                        this.getUI().showJingDouMsg(this.state.getJingDouMsg());
                    }

                    if (!TextUtils.isEmpty(this.state.getIcon())) {
                        this.getUI().showIcon(this.state.getIcon());
                    }

                    if (!TextUtils.isEmpty(this.state.getMaxJingDou())) {
                        this.getUI().showMaxJingDou(this.state.getMaxJingDou());
                    }
                    if (this.state.getCommodities() != null) {
                        // With one commodity the single layout is used, with two or more the list,
                        // and with none neither is called.
                        if (1 == this.state.getCommodities().size()) {
                            this.getUI().showSingleCommodity(this.state.getCommodities().get(0));
                        } else if (1 < this.state.getCommodities().size()) {
                            this.getUI().showCommodities(this.state.getCommodities());
                        }
                    }
                }
            }
            if (event.getType().equals("getDataOnError")) {
                this.getUI().clearData();
                this.getUI().showLoadError();
            }
            // This runs for every event matching this order, whatever its type.
            this.getUI().hideProgress();
        }
    }

    private void registerEventBus() {
        // Both the constructor and onAttach call this, and the guard keeps the presenter from
        // registering twice.
        if (!OrderEventBus.getInstance().isRegistered(this)) {
            OrderEventBus.getInstance().register(this);
        }
    }

    public final String getOrderId() {
        return this.state.getOrderId();
    }

    /**
     * Incoming events are matched against this id, so set it before loadData.
     */
    public final void setOrderId(String orderId) {
        this.state.setOrderId(orderId);
    }

    public final void loadData() {
        // Progress is hidden only when an OrderResultEvent for this order arrives.
        this.getUI().showProgress();
        this.requester.sendRequest();
    }
}
