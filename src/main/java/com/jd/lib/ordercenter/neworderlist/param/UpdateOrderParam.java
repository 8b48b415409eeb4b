/*
 * Carries the request values for updating one order: its id, an operation type code, the list
 * state and the page it came from, plus a function id that is left out of JSON serialization.
 * Default construction leaves fromPage at 0 and every reference field null until its setter is
 * called. The OPT_TYPE constants give the codes "4" for cancel and "5" for confirm that can be
 * passed to setOptType.
 */
package com.jd.lib.ordercenter.neworderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.network.BaseParam;
import com.jd.lib.ordercenter.neworderlist.engine.NewOrderListState;

/**
 * 更新订单信息 入参Bean
 *
 */
public class UpdateOrderParam extends BaseParam {

    public static final String PARAM_APP_NAME = "appName";
    /**
     * The key is jdOrderId, while the field that holds the id is named orderId.
     */
    public static final String PARAM_ORDER_ID = "jdOrderId";
    public static final String OPT_TYPE_CANCEL = "4";//数据层-网络层映射
    public static final String OPT_TYPE_CONFIRM = "5";//数据层-网络层映射

    private String orderId;
    /**
     * This field is public, so it can be set directly as well as through setOptType.
     */
    public String optType;
    private NewOrderListState mOrderState;

    /**
     * Stays 0 unless setFromPage is called, and any int is accepted.
     */
    private int fromPage = 0;

    @JSONField(serialize = false)
    private String mFunctionId;

    public void setFunctionId(String mFunctionId) {
        this.mFunctionId = mFunctionId;
    }

    public String getFunctionId() {
        return mFunctionId;
    }

    public NewOrderListState getOrderState() {
        return mOrderState;
    }

    public void setOrderState(NewOrderListState mOrderState) {
        this.mOrderState = mOrderState;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }
}
