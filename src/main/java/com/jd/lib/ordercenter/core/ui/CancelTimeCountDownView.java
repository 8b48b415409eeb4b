/*
 * Shows an order's cancel-progress line in a TextView: a header, a status text and a trailing
 * text, followed by the time left as days, hours and minutes, with each part in its own color
 * span. setUpCancelProgressTxt must run first, because it fixes the text parts and the span ranges
 * that every render reads. start turns the given time into mRemainTime, corrected by the time
 * elapsed since a given elapsedRealtime moment, and launchTimeCounter then drives a CountdownTimer
 * that calls back once per minute. Each tick stores the new remaining time and rebuilds the text
 * through formatCountDownTimeAndUpdate and makeCountDownTime. When the timer finishes, the
 * caller's Runnable is run.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.weltetia.sdk.oklog.OKLog;

import java.util.Locale;

/**
 * 订单取消倒计时控件
 */
public class CancelTimeCountDownView extends TextView {

    private static final String TAG = "TimeCountDownTextView";


    private final static long ONE_MINITUE = 1000L * 60L;//一分钟
    private final static String ZEROTIME = "00";
    private final static int MESSAGEWHAT = 1000;
    /**
     * The display only shows whole minutes, so the text is refreshed once per minute.
     */
    private final static long INTERVAL = 60L * 1000L;//每一分钟更新
    /**
     * Two-digit strings for the day, hour and minute shown; makeCountDownTime compares them with
     * ZEROTIME to leave out leading zero units.
     */
    private CharSequence dd = ZEROTIME;
    private CharSequence hh = ZEROTIME;
    private CharSequence mm = ZEROTIME;
    /**
     * Unit labels loaded from string resources and appended after the matching digits.
     */
    private final String HH;
    private final String MM;
    private final String DD;
    private String mHeaderTxt;
    private String mCancelStatusTxt;
    private String mOtherTxt;
    /**
     * Span ranges set by setUpCancelProgressTxt; -1 means that part is empty and gets no span.
     */
    private int mStatusColorStart;
    private int mStatusColorEnd;
    private int mColorStart;
    private int mColorEnd;
    /**
     * Range of the time part, recomputed on every render by makeCountDownTime.
     */
    private int mTimeColorStart;
    private int mTimeColorEnd;
    private long mRemainTime;//剩余時間
    private Runnable mRunableCallBack;//倒计时结束后触发的CallBack
    /**
     * Created on the first launch that has time left and reused afterwards; cancelCounter drops it
     * so the next start builds a new one.
     */
    private CountdownTimer mCountdownTimer = null;


    /**
     * Each constructor loads the three unit labels itself, since they are final and must be
     * assigned on every construction path.
     */
    public CancelTimeCountDownView(Context context) {
        super(context);
        HH = OrderUtil.getString(context, R.string.lib_order_center_count_down_hh);
        MM = OrderUtil.getString(context, R.string.lib_order_center_count_down_mm);
        DD = OrderUtil.getString(context, R.string.lib_order_center_count_down_dd);
    }

    public CancelTimeCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        HH = OrderUtil.getString(context, R.string.lib_order_center_count_down_hh);
        MM = OrderUtil.getString(context, R.string.lib_order_center_count_down_mm);
        DD = OrderUtil.getString(context, R.string.lib_order_center_count_down_dd);
    }

    public CancelTimeCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HH = OrderUtil.getString(context, R.string.lib_order_center_count_down_hh);
        MM = OrderUtil.getString(context, R.string.lib_order_center_count_down_mm);
        DD = OrderUtil.getString(context, R.string.lib_order_center_count_down_dd);
    }


    /**
     * Renders the current value first so the text is right even when no timer runs; with no time
     * left, any running timer is stopped and nothing is scheduled.
     */
    private void launchTimeCounter() {
        formatCountDownTimeAndUpdate();
        if (mRemainTime <= 0) {
            if (mCountdownTimer != null) {
                mCountdownTimer.cancel(MESSAGEWHAT);
            }
            return;
        }
        // A timer is built and started only the first time; later launches cancel the existing one
        // and reset it to the new remaining time instead of creating a second timer.
        if (mCountdownTimer == null) {
            mCountdownTimer = new CountdownTimer(mRemainTime, INTERVAL, MESSAGEWHAT) {
                @Override
                public void onTick(long millisUntilFinished, int what) {
                    mRemainTime = millisUntilFinished;
                    // Only non-negative values are rendered on a tick.
                    if (mRemainTime >= 0L) {
                        formatCountDownTimeAndUpdate();
                    }
                }

                @Override
                public void onFinish(int what) {
                    // -1 marks the end; the text is rendered once more before the callback runs.
                    mRemainTime = -1L;
                    formatCountDownTimeAndUpdate();
                    if (mCountdownTimer != null) {
                        mCountdownTimer.cancel(MESSAGEWHAT);
                    }
                    if (mRunableCallBack != null) {
                        mRunableCallBack.run();
                    }
                    if (OKLog.D) {
                        OKLog.d(TAG, "Time is down and will call onFinish");
                    }
                }
            };

            mCountdownTimer.start();
        } else {
            mCountdownTimer.cancel(MESSAGEWHAT);
            mCountdownTimer.reset(mRemainTime, INTERVAL, MESSAGEWHAT);
        }
    }

    private void formatCountDownTimeAndUpdate() {
        // toDHMS splits the milliseconds into day, hour, minute and second, read by index below.
        long[] d_h_m_s = OrderHelper.toDHMS(mRemainTime);
        long day = d_h_m_s[0];
        long hour = d_h_m_s[1];
        long minute = d_h_m_s[2];
        long second = d_h_m_s[3];
        // Leftover seconds round the minute up, carrying into hours and days: 1 h 59 min 30 s
        // gives minute 60, so it shows 00 days, 02 hours, 00 minutes, and 30 s alone shows 01
        // minute.
        if (second > 0) {
            minute++;
            if (minute == 60L) {
                minute = 0L;
                hour++;
                if (hour == 24L) {
                    hour = 0L;
                    day++;
                }
            }
        }
        // A fixed locale gives the same digits whatever the device locale is.
        dd = String.format(Locale.CHINA, "%02d", day);
        hh = String.format(Locale.CHINA, "%02d", hour);
        mm = String.format(Locale.CHINA, "%02d", minute);

        if (OKLog.D) {
            OKLog.d(TAG, "dd:hh:mm= " + dd + ":" + hh + ":" + mm);
        }
        setText(makeCountDownTime());
    }

    /**
     * 开始runnable，必须要线设置完相应文字之后，再调用个方法
     *
     * @param remainTime 剩余时间
     * @param offsetTime 起始时刻（elapsedRealtime）
     * @param runable    倒计时结束后触发的CallBack
     */
    public void start(long remainTime, long offsetTime, Runnable runable) {
        if (OKLog.D) {
            OKLog.d("RemainTime", "remain time = " + remainTime);
        }

        mRemainTime = remainTime;
        // A negative start moment is treated as zero.
        if (offsetTime < 0) {
            offsetTime = 0L;
        }
        // Time passed since offsetTime is taken off: remainTime 600000 with offsetTime 5000 ms
        // before now leaves 595000.
        long realOffsetTime = SystemClock.elapsedRealtime() - offsetTime;
        if (realOffsetTime > 0) {
            mRemainTime = mRemainTime - realOffsetTime;
        }

        // Expired time clamps to 0; anything between 0 and one minute is raised to exactly one
        // minute, so at least 01 minute is shown.
        if (mRemainTime <= 0L) {
            mRemainTime = 0L;
        } else if (mRemainTime > 0 && mRemainTime < ONE_MINITUE) {
            mRemainTime = ONE_MINITUE;
        }

        mRunableCallBack = runable;
        launchTimeCounter();
    }

    /**
     * 设置取消进度的文字，并计算各部分的着色区间
     */
    public void setUpCancelProgressTxt(String headerTxt, String cancelStatusTxt, String otherTxt) {
        mHeaderTxt = headerTxt;
        mCancelStatusTxt = cancelStatusTxt;
        mOtherTxt = otherTxt;
        mStatusColorStart = -1;
        mStatusColorEnd = -1;
        mColorStart = -1;
        mColorEnd = -1;

        // The status range starts at the end of the header, or at 0 with no header: header "ab"
        // and status "xyz" give [2, 5).
        if (!TextUtils.isEmpty(mCancelStatusTxt)) {
            if (TextUtils.isEmpty(headerTxt)) {
                mStatusColorStart = 0;
            } else {
                if (!TextUtils.isEmpty(mHeaderTxt)) {
                    mStatusColorStart = mHeaderTxt.length();
                }
            }
            mStatusColorEnd = mStatusColorStart + mCancelStatusTxt.length();
        }

        // The other-text range follows the status, or the header when there is no status: with the
        // example above and other text "q" it is [5, 6).
        if (!TextUtils.isEmpty(mOtherTxt)) {
            if (TextUtils.isEmpty(mCancelStatusTxt)) {
                mColorStart = TextUtils.isEmpty(mHeaderTxt) ? 0 : mHeaderTxt.length();
            } else {
                mColorStart = mStatusColorEnd;
            }

            mColorEnd = mColorStart + mOtherTxt.length();
        }
    }

    /**
     * 设置需要转红的部分
     */
    private SpannableString makeCountDownTime() {
        mTimeColorStart = -1;
        mTimeColorEnd = -1;
        StringBuilder builder = new StringBuilder();
        builder.append(mHeaderTxt);
        builder.append(mCancelStatusTxt);
        builder.append(mOtherTxt);

        // The time is added only when there is other text, starting at the largest non-zero unit:
        // 0 days 3 hours 5 minutes becomes 03 HH 05 MM. When all three are 00, mTimeColorStart
        // stays -1 and no time span is set.
        if (!TextUtils.isEmpty(mOtherTxt)) {
            if (!ZEROTIME.equals(dd)) {
                mTimeColorStart = builder.length();
                builder.append(dd);
                builder.append(DD);
                builder.append(hh);
                builder.append(HH);
                builder.append(mm);
                builder.append(MM);
            } else if (!ZEROTIME.equals(hh)) {
                mTimeColorStart = builder.length();
                builder.append(hh);
                builder.append(HH);
                builder.append(mm);
                builder.append(MM);
            } else if (!ZEROTIME.equals(mm)) {
                mTimeColorStart = builder.length();
                builder.append(mm);
                builder.append(MM);
            }
            mTimeColorEnd = builder.length();
        }

        SpannableString statusSS = new SpannableString(builder.toString());
        // The header always starts at 0, so its range comes straight from its length.
        if (!TextUtils.isEmpty(mHeaderTxt)) {
            statusSS.setSpan(new ForegroundColorSpan(Color.parseColor("#686868")),
                    0, mHeaderTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mStatusColorStart >= 0 && mStatusColorEnd >= 0 && mStatusColorEnd >= mStatusColorStart) {
            statusSS.setSpan(new ForegroundColorSpan(Color.parseColor("#F23030")),
                    mStatusColorStart, mStatusColorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (mColorStart >= 0 && mColorEnd >= 0 && mColorEnd >= mColorStart) {
            statusSS.setSpan(new ForegroundColorSpan(Color.parseColor("#232326")),
                    mColorStart, mColorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The time uses the same color as the status text.
        if (mTimeColorStart >= 0 && mTimeColorEnd >= 0 && mTimeColorEnd >= mTimeColorStart) {
            statusSS.setSpan(new ForegroundColorSpan(Color.parseColor("#F23030")),
                    mTimeColorStart, mTimeColorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return statusSS;
    }


    /**
     * Stops the callbacks and forgets the timer, so the next start creates a fresh one instead of
     * resetting this one.
     */
    public void cancelCounter() {
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel(MESSAGEWHAT);
            mCountdownTimer = null;
        }
    }
}
