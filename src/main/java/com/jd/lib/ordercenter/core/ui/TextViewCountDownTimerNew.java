/*
 * Same tick behaviour as TextViewCountDownTimer, but for TimeCountDownTextViewNew. On finish it
 * sets remainingMillis to -1, refreshes the text and cancels the view's timer; there is no finish
 * listener to call.
 */
package com.jd.lib.ordercenter.core.ui;

import com.weltetia.corelib.utils.Log;

final class TextViewCountDownTimerNew extends CountDownController {
    final TimeCountDownTextViewNew view;

    TextViewCountDownTimerNew(TimeCountDownTextViewNew timeCountDownTextView, long millisInFuture) {
        super(millisInFuture);
        this.view = timeCountDownTextView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        view.remainingMillis = millisUntilFinished;
        // Only a non-negative remaining time refreshes the text on a tick.
        if (view.remainingMillis >= 0) {
            view.refreshText();
        }
    }

    @Override
    public final void onFinish() {
        view.remainingMillis = -1;
        view.refreshText();
        if (view.countDownTimer != null) {
            view.countDownTimer.cancel();
        }
        if (Log.D) {
            Log.d("TimeCountDownTextViewNew", "Time is down and will call onFinish");
        }
    }
}
