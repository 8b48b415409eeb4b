/*
 * Hides the view it was built with when it is clicked. bindActions attaches it to the action menu
 * itself, so tapping the menu closes it.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;

final class MenuHideListener implements View.OnClickListener {
    final SkuActionNavigator navigator;
    final View view;
    MenuHideListener(SkuActionNavigator navigator, View view) {
        this.navigator = navigator;
        this.view = view;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ViewVisibilityUtils.hide(this.view);
    }
}
