/*
 * Collects paging and filter values for an order list request. The constructor fixes page and page
 * size as strings, and setters add pass, state and the order state. The function id and the
 * fill-in callback are marked serialize = false, so they stay out of the JSON body.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderListCallback;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;

public class GetOrderListParam extends BaseParam {
    public  String page;
    public  String pagesize;
    private String pass;
    /**
     * This flag is public and stays false until a caller assigns it directly.
     */
    public boolean mUiSwitch;

    @JSONField(serialize = false)
    private String mFunctionId;

    /**
     * Both numbers are turned into text with String.valueOf and are not range-checked, so page 2
     * with size 10 is sent as "2" and "10", and zero or negative values pass through unchanged.
     */
    public GetOrderListParam(int pageIndex, int pageSize) {
        page = String.valueOf(pageIndex);
        pagesize = String.valueOf(pageSize);
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setFunctionId(String functionId) {
        this.mFunctionId = functionId;
    }
    /**
     * Returns whatever setFunctionId stored, or null if it was never called.
     */
    public String getFuncionId(){
        return mFunctionId;
    }
    
    private OrderListState mOrderState;
    public OrderListState getOrderState() {
        return mOrderState;
    }

    public void setOrderState(OrderListState state) {
        this.mOrderState = state;
    }

    /**
     * 补位请求的回调，不参与序列化
     */
    @JSONField(serialize = false)
    private OrderListCallback addOneItemListener;

    public OrderListCallback getAddOneItemListener() {
        return addOneItemListener;
    }

    public void setAddOneItemListener(OrderListCallback listener) {
        this.addOneItemListener = listener;
    }

    /**
     * 采购版列表（action 路径）的订单状态与业务类型
     */
    private String state;
    private String businessOrderType;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }
}
