/*
 * Receives the cart count as a string, stores it parsed in the activity's pageIndex and posts a
 * CountRefreshRunnable. A non-numeric or null value leaves pageIndex unchanged and posts nothing.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.weltetia.corelib.utils.Log;

final class OrderCountCallback implements CartCountCallback {
    final NewOrderDetailActivity activity;

    OrderCountCallback(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String value) {
        try {
            activity.pageIndex = Integer.parseInt(value);

            (activity).post(new CountRefreshRunnable(this));
        }catch (Exception e){
            // The failure is printed only when debug logging is on; otherwise it is swallowed.
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }
}
