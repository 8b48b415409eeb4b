/*
 * Renders the same rounded-up day/hour/minute countdown as TimeCountDownTextView, but through a
 * template. The formatted time replaces each "${time}" in the template, and a bold span is applied
 * by index to the rendered string. startTimer sets the template and span, adjusts the remainder
 * against relativeTime and renders once. It then creates or resets a TextViewCountDownTimerNew
 * holding this view. cancelTimer stops and drops the timer.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.corelib.utils.Log;

import java.util.Locale;

public class TimeCountDownTextViewNew extends TextView {
    private String template;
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

    public TimeCountDownTextViewNew(Context context) {
        super(context);
        loadUnits(context);
    }

    public TimeCountDownTextViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadUnits(context);
    }

    public TimeCountDownTextViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadUnits(context);
    }

    /**
     * Seconds left over round the minute up with carries, as in the older view. For example, 0d 0h
     * 4m 10s shows as 00h 05m, and days appear only when non-zero.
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
            Log.d("TimeCountDownTextViewNew", "dd:hh:mm= " + dayText + ":" + hourText + ":" + minuteText);
        }
        String str;
        // When all parts are zero, a non-empty endText replaces the template entirely. Otherwise
        // the template gets "00" plus the minute unit.
        if ("00".equals(dayText) && "00".equals(hourText) && "00".equals(minuteText)) {
            if (!TextUtils.isEmpty(endText)) {
                str = endText;
            }else {
                String times = minuteText + mmUnit;
                str = template.replace("${time}", times);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            if (!"00".equals(dayText)) {
                builder.append(dayText).append(ddUnit);
            }
            builder.append(hourText).append(hhUnit).append(minuteText).append(mmUnit);
            str = template.replace("${time}", builder.toString());
        }
        SpannableString spStr = new SpannableString(str);

        // The indexes refer to the rendered string after replacement. They must be strictly below
        // the template length and no greater than the rendered length. For example, spanEnd 3 with
        // a 10-character template and a 12-character result passes.
        boolean canChangeTextStyle = spanStart >= 0
                && spanEnd >= 0
                && spanEnd >= spanStart
                && template.length() > spanEnd
                && spanStart >= 0
                && spanEnd >= 0
                && spStr.length() >= spanEnd;

        if (canChangeTextStyle) {
            StyleSpan colorSpan = new StyleSpan(Typeface.BOLD);
            spStr.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spStr);
    }

    CountDownController countDownTimer;
    private OnFinishListener onFinishListener;

    /**
     * Unlike the older view, endText comes only from this argument, since loadUnits does not load
     * an end string here.
     */
    public final void startTimer(String template,
                                 int spanStart,
                                 int spanEnd,
                                 long remainingMillis,
                                 long relativeTime,
                                 String endText) {
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.template = template;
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
        this.endText = endText;
        // Always cleared; this entry point takes no listener.
        this.onFinishListener = null;
        refreshText();
        if (this.remainingMillis <= 0) {
            if (countDownTimer != null) {
                countDownTimer.stop();
            }
            return;
        }
        if (countDownTimer == null) {
            countDownTimer = new TextViewCountDownTimerNew(this, this.remainingMillis);
            countDownTimer.start();
        } else {
            countDownTimer.stop();
            countDownTimer.reset(this.remainingMillis);
        }
    }

    /**
     * Loads only the three unit strings. endText is left for startTimer to set.
     */
    private void loadUnits(Context context) {
        ddUnit = NetworkUtils.getString(context, R.string.lib_order_center_count_down_dd);
        hhUnit = NetworkUtils.getString(context, R.string.lib_order_center_count_down_hh);
        mmUnit = NetworkUtils.getString(context, R.string.lib_order_center_count_down_mm);
    }

    /**
     * Dropping the reference makes the next startTimer create a new timer rather than reset this
     * one.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    public interface OnFinishListener {
    }
}
