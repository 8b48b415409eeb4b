/*
 * Listener set on the whole network-error view; its click handler has an empty body, so taps there
 * trigger nothing.
 */
package com.jd.lib.ordercenter.orderlist;

import android.view.View;

final class NetErrorClickListener implements View.OnClickListener {
    final MyOrderListFragment fragment;

    NetErrorClickListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
    }
}
