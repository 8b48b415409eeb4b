/*
 * Carries the page activity and the shared NewOrderListState to every order list floor. Each
 * instance registers under a newly created key and the floor manager's module name. Floors build
 * their ViewBindHelper from the activity held here.
 */
package com.jd.lib.ordercenter.neworderlist.floordata;

import com.jd.lib.ordercenter.core.platform.BasePlatformFloorData;
import com.jd.lib.ordercenter.neworderlist.engine.NewOrderListState;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.floor.utils.FloorTools;

/**
 * 楼层订单列表所有楼层共用的数据：页面与列表状态
 */
public class OrderListFloorData extends BasePlatformFloorData {

    public CompactBaseActivity mBaseActivity;
    public NewOrderListState mOrderState;

    public OrderListFloorData(CompactBaseActivity baseActivity, NewOrderListState orderState) {
        // Each instance gets its own key, so two floor data objects never share a key.
        super(FloorTools.createKey(), OrderListFloorManager.MODULE_NAME);
        mBaseActivity = baseActivity;
        mOrderState = orderState;
    }
}
