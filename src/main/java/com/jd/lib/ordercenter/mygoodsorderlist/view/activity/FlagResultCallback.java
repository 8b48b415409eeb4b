/*
 * Turns a flag result into the order list's pay-return state: only the exact string "1" sets
 * isPayReturn, and null or any other value clears it before notifyPayReturn runs.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;

final class FlagResultCallback implements CartCountCallback {
    final MyOrderListActivity activity;

    FlagResultCallback(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onResult(String flag) {
        activity.isPayReturn = TextUtils.equals(flag, "1");
        MyOrderListActivity.notifyPayReturn(activity);
    }
}
