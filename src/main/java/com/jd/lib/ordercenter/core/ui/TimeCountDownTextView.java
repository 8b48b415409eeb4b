/*
 * Shows a day/hour/minute countdown behind a caller-supplied prefix, with an optional red span
 * inside that prefix. startWithPrefix and startWithListener store the prefix and span and call
 * startTimer. startTimer takes off the time elapsed since relativeTime, clamps the result, renders
 * once through refreshText and then creates or resets the TextViewCountDownTimer that holds this
 * view. cancelTimer stops that timer and drops it.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.corelib.utils.Log;

import java.util.Locale;

public class TimeCountDownTextView extends TextView {
    private String prefix;
    private String ddUnit;
    private String hhUnit;
    private String mmUnit;
    private String endText;
    private CharSequence dayText = "00";
    private CharSequence hourText = "00";
    private CharSequence minuteText = "00";
    long remainingMillis;
    private int spanStart;
    private int spanEnd;
    private String finishText;

    public TimeCountDownTextView(Context context) {
        super(context);
        loadUnits(context);
    }

    public TimeCountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadUnits(context);
    }

    public TimeCountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadUnits(context);
    }

    /**
     * Rounds any leftover seconds up to a whole minute, carrying into hours and days. For example,
     * 1d 23h 59m 30s becomes 1d 24h 0m, then 2d 00h 00m. Day text appears only when non-zero. The
     * finish text or the "00" minute form appears only when all three parts are zero.
     */
    final void refreshText() {
        long[] timeMap = OrderHelper.toDhms(remainingMillis);
        long d = timeMap[0];
        long h = timeMap[1];
        long m = timeMap[2];
        long s = timeMap[3];

        if (s > 0) {
            m += 1;
            if (m == 60) {
                m = 0;
                h += 1;
                if (h == 24) {
                    h = 0;
                    d += 1;
                }
            }
        }
        dayText = String.format(Locale.CHINA, "%02d", d);
        hourText = String.format(Locale.CHINA, "%02d", h);
        minuteText = String.format(Locale.CHINA, "%02d", m);
        if (Log.D) {
            Log.d("TimeCountDownTextView", "dd:hh:mm= " + dayText + ":" + hourText + ":" + minuteText);
        }
        StringBuilder builder = new StringBuilder();
        if (prefix == null) {
            prefix = "";
        }
        // Because of the rounding above, this all-zero branch runs only for a remainder under one
        // second, not for every remainder under a minute.
        if ("00".equals(dayText) && "00".equals(hourText) && "00".equals(minuteText)) {
            if (!TextUtils.isEmpty(finishText)) {
                builder.append(finishText);
            } else {
                builder.append(prefix).append(minuteText).append(mmUnit).append(endText);
            }
        } else {
            builder.append(prefix);
            if (!"00".equals(dayText)) {
                builder.append(dayText).append(ddUnit);
            }
            builder.append(hourText).append(hhUnit).append(minuteText).append(mmUnit).append(endText);
        }
        SpannableString str = new SpannableString(builder.toString());

        // The span applies from the start of the text, where the prefix sits. spanEnd must be
        // strictly less than the prefix length, so spanEnd equal to that length is rejected. When
        // a finish text that lacks the prefix replaces the output, the contains check skips the
        // colour.
        boolean canChangeTextColor = spanStart >= 0
                && spanEnd >= 0
                && spanEnd >= spanStart
                && prefix.length() > spanEnd
                && builder.toString().contains(prefix)
                && spanStart >= 0
                && spanEnd >= 0;

        if (canChangeTextColor) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F23030"));
            str.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(str);
    }


    CountDownController countDownTimer;
    OnFinishListener onFinishListener;

    /**
     * relativeTime is an elapsedRealtime reading taken when remainingMillis was current. For
     * example, 300000 ms with a reading taken 20000 ms ago leaves 280000. A negative reading is
     * treated as 0, which subtracts the whole time since boot.
     */
    private void startTimer(long remainingMillis, long relativeTime, String finishText, OnFinishListener listener) {
        if (Log.D) {
            Log.d("RemainTime", "remain time = " + remainingMillis);
        }
        this.remainingMillis = remainingMillis;
        long des = relativeTime < 0 ? 0 : relativeTime;
        long deltAll = SystemClock.elapsedRealtime() - des;
        if (deltAll > 0) {
            this.remainingMillis -= deltAll;
        }
        if (this.remainingMillis <= 0) {
            this.remainingMillis = 0;
        } else if (this.remainingMillis > 0 && this.remainingMillis < 60000) {
            this.remainingMillis = 60000;
        }
        this.finishText = finishText;
        this.onFinishListener = listener;
        refreshText();
        // A zero remainder renders once and stops any running timer but keeps the reference, so a
        // later start goes through the reset branch.
        if (this.remainingMillis <= 0) {
            if (countDownTimer != null) {
                countDownTimer.stop();
            }
            return;
        }
        if (countDownTimer == null) {
            countDownTimer = new TextViewCountDownTimer(this, this.remainingMillis);
            countDownTimer.start();
        } else {
            countDownTimer.stop();
            countDownTimer.reset(this.remainingMillis);
        }
    }

    /**
     * Passes a null listener, which clears any listener a previous startWithListener call had set.
     */
    public final void startWithPrefix(String prefix, int spanStart, int spanEnd, long remainingMillis, long relativeTime,
                                      String finalText) {
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.prefix = prefix;
        startTimer(remainingMillis, relativeTime,finalText, null);
    }

    public final void startWithListener(String prefix, int spanStart, int spanEnd, long remainingMillis, long
            relativeTime, String finalText, OnFinishListener onFinishListener) {
        this.prefix = prefix;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        startTimer(remainingMillis, relativeTime, finalText, onFinishListener);
    }

    /**
     * Unit and end strings are loaded once at construction, so a later change of locale is not
     * picked up by an existing view.
     */
    private void loadUnits(Context context) {
        ddUnit = NetworkUtils.getString(context, R.string.lib_order_center_count_down_dd);
        hhUnit = NetworkUtils.getString(context, R.string.lib_order_center_count_down_hh);
        mmUnit = NetworkUtils.getString(context, R.string.lib_order_center_count_down_mm);
        endText = NetworkUtils.getString(context, R.string.lib_order_center_count_down_end_txt);

    }

    /**
     * Setting the field to null makes the next start build a fresh TextViewCountDownTimer instead
     * of resetting this one.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
