/*
 * One-method callback that lets an adapter ask its host page to switch to the empty view.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.ui;

/**
 * 列表 adapter 删除到没有数据时通知界面显示空页面
 */
public interface AdapterListener {
    void onShowEmpty();
}
