/*
 * Receives the result string from the actions bound by AlwaysBuyLongClickListener and passes it to
 * the presenter's deleteAlwaysBuyWare, reaching the activity through that listener.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;

final class DeleteResultCallback implements CartCountCallback {
    final AlwaysBuyLongClickListener parent;

    DeleteResultCallback(AlwaysBuyLongClickListener listener) {
        parent = listener;
    }

    @Override
    public final void onResult(String count) {
        ((AlwaysBuyPresenter) parent.activity.getPresenter()).deleteAlwaysBuyWare(count);
    }
}
