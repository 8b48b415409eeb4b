/*
 * Pre-cancel request parameters that also carry two context references: the screen's
 * ServiceStateInfo and an OrderDetailContext engine. ApplyForRefundInteractor sets only the state,
 * once in its constructor, and writes orderId and count on each call, leaving selected at false.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 退款状态
 */
public final class PreCancelParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * count, selected and orderId default to 0, false and null until assigned.
     */
    public int count;
    private com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo serviceState;
    /**
     * The setter stores the given engine reference as is, so this entity keeps it reachable.
     */
    private com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext engine;
    public boolean selected;
    public String orderId;

    public com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo getServiceState() {
        return serviceState;
    }

    /**
     * Stores the reference as given, so this param and the interactor see the same state object
     * and its current values.
     */
    public void setServiceState(com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo serviceState) {
        this.serviceState = serviceState;
    }

    /**
     * Returns null until setEngine is called; ApplyForRefundInteractor never calls it.
     */
    public com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext getEngine() {
        return engine;
    }

    public void setEngine(com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext engine) {
        this.engine = engine;
    }
}
