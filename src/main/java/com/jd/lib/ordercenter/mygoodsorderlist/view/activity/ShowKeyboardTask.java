/*
 * Opens the soft keyboard for the search box. showHistory and showSearchPage post it, and
 * onDestroy removes it if it is still pending.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    final SearchOrderListActivity activity;

    ShowKeyboardTask(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.showSoftInput(activity.searchText, 0);
    }
}
