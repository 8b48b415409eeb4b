/*
 * Shows the clear button while the search text is non-empty and hides it with GONE once the text
 * is empty; only onTextChanged acts.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    final SearchOrderListActivity activity;

    SearchTextWatcher(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike, so deleting the last character
        // hides the button at once.
        if (TextUtils.isEmpty(s)) {
            activity.cleanButton.setVisibility(View.GONE);
        } else {
            activity.cleanButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
