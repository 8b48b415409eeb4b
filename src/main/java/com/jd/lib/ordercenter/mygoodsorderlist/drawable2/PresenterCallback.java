/*
 * Forwards the JSON from the adapter's cart-count callback to the host's handleOrderAction,
 * routing adapter actions through the presenter to the host.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable2;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;

final class PresenterCallback implements CartCountCallback {
    final DrawableListPresenter presenter;

    PresenterCallback(DrawableListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String paramJSON) {
        presenter.model.handleOrderAction(paramJSON);
    }

}
