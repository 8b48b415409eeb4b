/*
 * Describes one pager page by a fragment class name and an argument Bundle, and builds that
 * fragment when asked; the of factory puts an order id into a fresh Bundle.
 */
package com.jd.lib.ordercenter.logisticstracklayer.floor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 浮层的一页: 页面 Fragment 类及其参数 (orderId)
 */
public class DeliverFragmentPagerItem {
    private final String className;
    private final Bundle args;

    public DeliverFragmentPagerItem(Class<? extends Fragment> fragmentClass, Bundle args) {
        this.className = fragmentClass.getName();
        this.args = args;
    }

    /**
     * The order id is stored under the key "orderId" in a new Bundle made for this item alone.
     */
    public static DeliverFragmentPagerItem of(String orderId, Class<? extends Fragment> fragmentClass) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        return new DeliverFragmentPagerItem(fragmentClass, args);
    }

    public Bundle getArgs() {
        return args;
    }

    public Fragment instantiate(Context context, int position) {
        // Each call gets its own copy of args, so changes to one fragment's arguments do not alter
        // the stored Bundle; a null args stays null, and position is not used.
        return Fragment.instantiate(context, className, args != null ? new Bundle(args) : null);
    }
}
