/*
 * When a bank card check returns a non-empty checkInfo string, writes it into the card number
 * field, focuses that field and moves the cursor to the end of the text; a null entity or empty
 * text changes nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;

import com.jd.lib.ordercenter.myorderdetail.bean.BankCardEntity;

final class BankCardCheckInfoObserver implements Observer<BankCardEntity> {
    final ApplyForRefundActivity activity;

    BankCardCheckInfoObserver(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable BankCardEntity cardEntity) {
        if (cardEntity != null) {
            String message = cardEntity.checkInfo;
            if (!TextUtils.isEmpty(message)) {
                activity.cardNumberEdit.setText(message);
                activity.cardNumberEdit.requestFocus();
                // The selection index is the text length, so a 19-character text puts the cursor
                // at 19; a null Editable skips the move.
                Editable editable = activity.cardNumberEdit.getText();
                if (editable != null) {
                    int position = editable.length();
                    activity.cardNumberEdit.setSelection(position);
                }
            }
        }
    }
}
