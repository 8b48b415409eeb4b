/*
 * Clears focus from the address detail field of OrderModifyActivity when run, but only if it was
 * built with isChangeCounty false; with true it does nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class ClearFocusRunnable implements Runnable {
    final OrderModifyActivity activity;
    final boolean isChangeCounty;

    ClearFocusRunnable(OrderModifyActivity activity, boolean isChangeCounty) {
        this.activity = activity;
        this.isChangeCounty= isChangeCounty;
    }

    @Override
    public final void run() {
        if (!isChangeCounty) {
            activity.addrDetailEdit.clearFocus();
        }
    }
}
