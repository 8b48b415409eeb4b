/*
 * Starts navigation from the purchase order list: to MyOrderListActivity for history, and to order
 * search through OrderNavigator.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.navigator;

import android.content.Context;
import android.content.Intent;

import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.BaseActivity;

/**
 * 采购订单列表的跳转：查看历史订单（全部订单列表）、订单搜索
 */
public class MyOrderListNavigator extends BaseNavigator {

    /**
     * The context must be able to start an activity without FLAG_ACTIVITY_NEW_TASK, since the
     * intent adds no flags; an Activity works.
     */
    public void jumpToOldActivity(Context context) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        intent.putExtra("functionId", "dingdanchaxun");
        context.startActivity(intent);
    }

    /**
     * @param searchType   搜索类型，采购单列表传 "1"
     * @param isFromFilter 是否由筛选进入
     */
    public void jumpToSearchAcitivity(BaseActivity activity, String testId, String searchType, boolean isFromFilter) {
        OrderNavigator.startSearchOrderActivity(activity, testId);
    }
}
