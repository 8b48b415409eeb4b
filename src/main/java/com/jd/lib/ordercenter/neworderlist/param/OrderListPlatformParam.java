/*
 * Holds the request values for an order-list query: page and size as strings, an optional state
 * string, business types, a search key, the list state object and a function id. The constructor
 * sets page and size from ints, and every other value is filled in through setters afterwards. The
 * function id is marked with serialize = false, so the object carries it but leaves it out of its
 * JSON form.
 */
package com.jd.lib.ordercenter.neworderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.network.BaseParam;
import com.jd.lib.ordercenter.neworderlist.engine.NewOrderListState;

/**
 * 查询订单列表 入参Bean
 *
 */
public class OrderListPlatformParam extends BaseParam {
    public static final String PARAM_APP_NAME = "appName";
    public static final String PARAM_PAGE = "page";
    public static final String PARAM_SIZE = "size";
    public static final String PARAM_STATE = "state";//数据层-网络层映射
    public static final String PARAM_BUSINESS_TYPES = "businessTypes";//数据层-网络层映射
    public static final String PARAM_SEARCH_KEY = "searchKey";//数据层-网络层映射

    public String page;
    public String size;

    private String[] businessTypes;
    private String mState; // atcion 跳过来时传递的状态
    private String searchKey; // 搜索关键字
    /**
     * Kept next to the raw mState string, and the two are set separately, so nothing here keeps
     * them in step.
     */
    private NewOrderListState mOrderState;
    @JSONField(serialize = false)
    private String mFunctionId;


    /**
     * String.valueOf turns page 2 and size 10 into "2" and "10", and zero or negative values are
     * stored as given because there is no range check.
     */
    public OrderListPlatformParam(int page, int size) {
        super();
        this.page =String.valueOf( page);
        this.size = String.valueOf(size);
    }


    public void setFunctionId(String mFunctionId) {
        this.mFunctionId = mFunctionId;
    }

    public String getFunctionId() {
        return mFunctionId;
    }


    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public NewOrderListState getOrderState() {
        return mOrderState;
    }

    public void setOrderState(NewOrderListState mOrderState) {
        this.mOrderState = mOrderState;
    }

    public String[] getBusinessTypes() {
        return businessTypes;
    }

    /**
     * Stores the caller's array itself, so later changes to it show through getBusinessTypes, and
     * null is accepted.
     */
    public void setBusinessTypes(String[] businessTypes) {
        this.businessTypes = businessTypes;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
