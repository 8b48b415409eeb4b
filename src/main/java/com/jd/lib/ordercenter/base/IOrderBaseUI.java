/*
 * Base view contract for the order list fragments. It adds access to the root view.
 */
package com.jd.lib.ordercenter.base;

import android.view.View;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 订单列表页面（采购单列表的 Fragment）的基础界面契约
 */
public interface IOrderBaseUI extends IBaseUI {
    View getRootView();
}
