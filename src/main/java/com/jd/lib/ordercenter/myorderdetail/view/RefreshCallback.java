/*
 * Declares one callback, refresh(), with no arguments and no result.
 */
package com.jd.lib.ordercenter.myorderdetail.view;

public interface RefreshCallback {

    void refresh();
}
