// Stand-in for the clean-MVP library's UI contract that a presenter drives.
package com.weltetia.cleanmvp.presenter;

public interface IBaseUI {
    void showProgress();

    void hideProgress();

    void showToast(String message);
}
