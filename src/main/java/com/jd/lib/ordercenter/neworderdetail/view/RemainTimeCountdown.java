/*
 * Drives the remaining-time display of the order status tip. Each tick copies the remaining
 * milliseconds into both the tip view and the order state parameter. Above one minute it redraws
 * the countdown drawable's hour and minute. On the first tick at or under one minute it notifies
 * the recall callback once. When the timer ends, the time becomes -1, a notification is cancelled
 * and the recall callback is told.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.ui.CountdownDrawable;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.weltetia.jdsdk.utils.MyCountdownTimer;

import java.util.Locale;

final class RemainTimeCountdown extends MyCountdownTimer {
    final NewOrderStatusTipView tipView;
    final OrderStateParam orderStateParam;
    final CountdownDrawable countdownDrawable;

    RemainTimeCountdown(NewOrderStatusTipView tipView, long millisInFuture, OrderStateParam orderStateParam, CountdownDrawable countdownDrawable) {
        super(millisInFuture, 1000L, 1);
        this.tipView = tipView;
        this.orderStateParam = orderStateParam;
        this.countdownDrawable = countdownDrawable;
    }

    @Override
    public void onTick(long millisUntilFinished, int countDownInterval) {
        this.tipView.remainTime = millisUntilFinished;
        orderStateParam.setRemainTime(this.tipView.remainTime);

        // Above 60 000 ms the first two toHms entries become hour and minute, each padded to two
        // digits (5 becomes "05"). The content description is refreshed as well, so the
        // accessibility text matches the drawing.
        if (this.tipView.remainTime > 60 * 1000) {
            long[] times = OrderHelper.toHms(this.tipView.remainTime);
            countdownDrawable.setHour(String.format(Locale.CHINA, "%02d", times[0]));
            countdownDrawable.setMinute(String.format(Locale.CHINA, "%02d", times[1]));
            countdownDrawable.invalidateSelf();

            if (this.tipView.countdownView != null) {
                this.tipView.countdownView.setContentDescription(countdownDrawable.getContentDescription());
            }
        } else if (!orderStateParam.isInOneMin()) {
            orderStateParam.setInOneMin(true);
            if(orderStateParam.getRecall() != null) {
                orderStateParam.getRecall().inOnMin(this.tipView.recallTag);
            }
        }
    }

    @Override
    public void onFinish(int countDownInterval) {
        // -1 marks the countdown as finished in both the view and the parameter.
        this.tipView.remainTime = -1;
        orderStateParam.setRemainTime(this.tipView.remainTime);

        if (this.tipView.notificationManager != null) {
            this.tipView.notificationManager.cancel(1);
        }

        if(orderStateParam.getRecall() != null) {
            orderStateParam.getRecall().timerFinish();
        }
    }
}
