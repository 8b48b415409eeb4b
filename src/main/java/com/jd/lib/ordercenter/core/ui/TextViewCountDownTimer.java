/*
 * Countdown callbacks for TimeCountDownTextView. Each tick writes the time left into the view's
 * remainingMillis and refreshes its text. On finish the field is set to -1, the view's
 * countDownTimer is cancelled and its onFinishListener, if set, is called.
 */
package com.jd.lib.ordercenter.core.ui;

import com.weltetia.corelib.utils.Log;

final class TextViewCountDownTimer extends CountDownController {
    final TimeCountDownTextView view;

    TextViewCountDownTimer(TimeCountDownTextView view, long millisInFuture) {
        super(millisInFuture);
        this.view = view;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        view.remainingMillis = millisUntilFinished;
        if (view.remainingMillis >= 0) {
            view.refreshText();
        }
    }

    @Override
    public final void onFinish() {
        view.remainingMillis = -1;
        view.refreshText();
        // The view's timer reference may be null, so the cancel call is guarded.
        if (view.countDownTimer != null) {
            view.countDownTimer.cancel();
        }
        if (view.onFinishListener != null) {
            view.onFinishListener.onFinish();
        }
        if (Log.D) {
            Log.d("TimeCountDownTextView", "Time is down and will call onFinish");
        }
    }
}
