/*
 * Base for all order list templates. Each construction marks the template to be added to a floor
 * and draws a new identity number from the floor manager's counter. That number also fills bId
 * when bId is empty. updateIdentityId draws a fresh number but leaves bId as it is.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.platform.BasePlatformTemplateEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailFloorStyle;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

/**
 * 楼层订单列表的模板：创建时从 OrderListFloorManager 的计数器取一个标识
 */
public class BaseOrderListTemplate extends BasePlatformTemplateEntity {
    private int mFloorIdentityId;
    public OrderDetailFloorStyle cf;

    public BaseOrderListTemplate() {
        this.addToFloor(true);
        mFloorIdentityId = OrderListFloorManager.getInstance().getCounter().getBid();
        if (TextUtils.isEmpty(bId)) {
            bId = String.valueOf(mFloorIdentityId);
        }
    }

    public BaseOrderListTemplate(String mId) {
        // The no-arg constructor runs first, so the counter advances before mId is set.
        this();
        this.mId = mId;
    }

    public void updateIdentityId() {
        mFloorIdentityId = OrderListFloorManager.getInstance().getCounter().getBid();
    }
}
