/*
 * A ListFragmentUi whose methods all do nothing: getRootView returns null and isRetain returns
 * false, so code holding it can call any UI method safely without a real fragment.
 */
package com.jd.lib.ordercenter.myorderlist;

import android.view.View;

public class NullListFragmentUi implements ListFragmentUi {
    @Override
    public void showOrderList() {

    }

    @Override
    public void showNextPageList() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void backToTop() {

    }

    @Override
    public void setFinalFooterView() {

    }

    @Override
    public View getRootView() {
        // Callers get null here, so any code that needs a real root view must check for it.
        return null;
    }

    @Override
    public void setFooterState(String state, int time) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showOrderEmpty() {

    }

    @Override
    public void showLongToast(String toastMsg) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showCancelPurchaseOrderDialog(String position) {

    }

    public void showProgress() {

    }

    public boolean isRetain() {
        return false;
    }

}
