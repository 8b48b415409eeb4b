package com.jd.lib.ordercenter.mygoodsorderList.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderList.engine.state.OrderState;

public class GetOrderListParam extends BaseParam {
    public  String page;
    public  String pagesize;
    private String pass;

    /**
     * Excluded from JSON, so the function id is held alongside the request rather than sent in it.
     */
    @JSONField(serialize = false)
    private String mFunctionId;

    /**
     * Page index and size are kept as strings; for example (2, 10) gives "2" and "10".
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
    public String getFuncionId(){
        return mFunctionId;
    }
    
    private OrderState mOrderState;
    public OrderState getOrderState() {
        return mOrderState;
    }

    public void setOrderState(OrderState state) {
        this.mOrderState = state;
    }
}
