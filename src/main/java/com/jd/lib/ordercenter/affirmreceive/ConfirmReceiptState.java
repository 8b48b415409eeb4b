/*
 * Holds the mutable data for one confirm-receipt page: the order id, the raw page result, and the
 * message, icon, max bean value and commodities copied out of it. The presenter and requester
 * share one instance.
 */
package com.jd.lib.ordercenter.affirmreceive;

import com.jd.lib.ordercenter.success.receiving.interactor.ConfirmReceiptPageResult;
import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：确认收货页面状态类，负责保持Activity的状态
 */
public class ConfirmReceiptState extends BaseState {

    public static final String TAG = ConfirmReceiptState.class.getSimpleName();

    private String orderId;

    private ConfirmReceiptPageResult pageResult;

    private String jingDouMsg;

    private String maxJingDou;

    private String icon;

    private List<WaitEvaluateCommodity> commodities;

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * This does nothing, so calling it resets no field.
     */
    public void clearState(int state) {

    }

    public final ConfirmReceiptPageResult getPageResult() {
        return pageResult;
    }

    public final void setPageResult(ConfirmReceiptPageResult pageResult) {
        // A null result is ignored and only logged in debug builds, so the previously stored
        // result stays. Setting A and then null leaves A in place.
        if (pageResult == null) {
            if (Log.D) {
                Log.d(this.getClass().getSimpleName(), "方法：setConfirmReceiptPageResult参数为Null");
            }
            return;
        }
        this.pageResult = pageResult;
    }

    public final String getJingDouMsg() {
        return jingDouMsg;
    }

    public final void setJingDouMsg(String jingDouMsg) {
        this.jingDouMsg = jingDouMsg;
    }

    public final String getMaxJingDou() {
        return maxJingDou;
    }

    public final void setMaxJingDou(String maxJingDou) {
        this.maxJingDou = maxJingDou;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final List<WaitEvaluateCommodity> getCommodities() {
        // When no list is set, each call returns a new empty list, so items added to it are not
        // kept.
        return null == commodities ? new ArrayList<WaitEvaluateCommodity>() : commodities;
    }

    public final void setCommodities(List<WaitEvaluateCommodity> commodities) {
        this.commodities = commodities;
    }

}
