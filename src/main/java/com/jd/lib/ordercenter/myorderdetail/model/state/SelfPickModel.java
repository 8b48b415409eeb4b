/*
 * State of the pickup site screen: the order, its area ids as strings and the chosen site id, an
 * int that is 0 until set.
 */
package com.jd.lib.ordercenter.myorderdetail.model.state;

import com.jd.lib.ordercenter.myorderdetail.bean.SelfPickData;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * 自提点页面状态：请求返回的站点列表
 */
public class SelfPickModel extends BaseState {

    public SelfPickData selfPickData;
    public String orderId;
    public String provinceId;
    public String cityId;
    public String countyId;
    public String townId;
    public int siteId;

    /**
     * Ignores target and clears nothing.
     */
    @Override
    public void clearState(int target) {
    }
}
