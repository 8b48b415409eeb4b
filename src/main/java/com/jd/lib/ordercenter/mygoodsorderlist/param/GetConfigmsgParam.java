/*
 * Builds a config-message request whose location is a numeric code derived from an order-list
 * function id. setLocation stores the raw id and replaces location with its mapped code.
 * setRealFunctionId overwrites only the raw id and leaves location as it was, so the order of
 * these calls decides which id each field reflects.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;

public class GetConfigmsgParam extends BaseParam {
    private String location;

    /**
     * Only the mapped location code is meant for the JSON body, so this raw id is excluded.
     */
    @JSONField(serialize = false)
    private String mRealOrderFunctionId;

    /**
     * 位置，通过getLocation()方法根据订单列表functionid计算获得
     */
    public void setLocation(String location) {
        // The raw id is kept so getRealFunctionId returns exactly what was passed, while location
        // holds the mapped number as text; for example "wait4Delivery" becomes "5".
        this.mRealOrderFunctionId = location;
        this.location = String.valueOf(getLocation(location));
    }

    public String getLocation() {
        return location;
    }

    public void setRealFunctionId(String realFunctionId) {
        this.mRealOrderFunctionId = realFunctionId;
    }

    public String getRealFunctionId() {
        return mRealOrderFunctionId;
    }

    private OrderListState mOrderState;
    public OrderListState getOrderState() {
        return mOrderState;
    }
    
    public void setOrderState(OrderListState state) {
        this.mOrderState = state;
    }

    //计算location的值，通过functionid来映射获得
    private int getLocation(String realOrderFunctionId) {
        // Ids matching none of the cases keep this default, so an unrecognised id yields "1", the
        // same code as newUserAllOrderList.
        int location = 1;
        // A switch on a String throws NullPointerException for null, so setLocation needs a
        // non-null id.
        switch (realOrderFunctionId) {
            case "newUserAllOrderList":
                location = 1;
                break;
            case "wait4Payment":
                location = 4;
                break;
            case "wait4Delivery":
                location = 5;
                break;
            case "canceledOrderList":
                location = 6;
                break;
        }
        return location;
    }
}
