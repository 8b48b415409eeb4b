/*
 * When its field gains focus, either starts a bank card check through the view model or reports an
 * error string. The choice depends on whether position lies between the activity's cardNameLimit
 * and cardNumberLimit. The last checked number is kept on the shared LimitTextWatcher, so the same
 * number is not sent twice in a row.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.tip.MtaReporter;

final class BankCardFocusChangeListener implements View.OnFocusChangeListener {

    final ApplyForRefundActivity.LimitTextWatcher holder;
    final int position;

    BankCardFocusChangeListener(ApplyForRefundActivity.LimitTextWatcher holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Both bounds are inclusive, so limits 2 and 5 accept positions 2 through 5; losing
            // focus does nothing at all.
            if (position >= holder.activity.cardNameLimit && position <= holder.activity.cardNumberLimit) {
                this.holder.cardNumberSnapshot = holder.activity.cardNumber;

                // only check a non-empty card number that differs from the last checked one
                if (!TextUtils.isEmpty(holder.cardNumberSnapshot)
                        && !TextUtils.equals(holder.lastCheckedCardNumber, holder.cardNumberSnapshot)) {
                    // Recording the number before the request means that refocusing with an
                    // unchanged number sends no new check.
                    holder.lastCheckedCardNumber = holder.cardNumberSnapshot;
                    holder.activity.getViewModel().checkBankCard(holder.activity.cardNumber);
                }
            } else {
                MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
                if (mtaReporter != null) {
                    mtaReporter.reportError(holder.activity.getString(R.string.apply_for_refund_card_right));
                }
            }
        }
    }
}
