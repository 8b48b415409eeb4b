/*
 * Moves focus to the refund activity's contactEdit, puts the cursor after its last character and
 * asks the input method to show the keyboard. CancelReasonClickListener posts it when there is no
 * refund type list.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.Context;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

final class ReasonInputFocusRunnable implements Runnable{
    final CancelReasonClickListener parent;

    ReasonInputFocusRunnable(CancelReasonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) parent.parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns without touching focus if the input method service or the field is missing.
        if (imm==null || parent.parent.activity.contactEdit==null) {
            return;
        }
        parent.parent.activity.contactEdit.requestFocus();
        Editable text = parent.parent.activity.contactEdit.getText();
        if (text != null) {
            int len = text.length();
            parent.parent.activity.contactEdit.setSelection(len);//重置光标
        }
        imm.showSoftInput(parent.parent.activity.contactEdit, 0);
    }
}
