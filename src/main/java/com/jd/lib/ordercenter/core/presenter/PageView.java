/*
 * View side of a presenter: shows or hides loading and shows messages.
 */
package com.jd.lib.ordercenter.core.presenter;

public interface PageView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);
}
