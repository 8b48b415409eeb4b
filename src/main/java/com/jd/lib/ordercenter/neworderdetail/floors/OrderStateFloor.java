/*
 * Shows the order status floor: status text and icon, verification code, background image, pick
 * and QR code links, and a payment countdown. The countdown state (remaining milliseconds, the
 * CountdownDrawable and the MyCountdownTimer) is kept on the shared OrderStateParam. A floor
 * rebuilt for the same page therefore reuses the running timer and drawable instead of starting
 * over. showData seeds the remaining time once from the server, and doBusiness copies the shared
 * state into fields, binds the views and picks a display for the time left. startCountDown then
 * creates or resets the timer, whose ticks write back to the shared param.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.ui.CountdownDrawable;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStateTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStateFloorData;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.utils.MyCountdownTimer;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.Locale;

/**
 * 订单状态楼层
 */
public class OrderStateFloor extends AbstractOrderDetailFloor<OrderStateTemplate> {
    public OrderStateFloor(Context context, OrderDetailFloorData models, String floorType, ViewGroup floorView) {
        super(context, models, floorType, floorView);
        // With null models the param stays null, and doBusiness later reads from it without a
        // check.
        if (models != null) {
            mOrderStateParam = models.mOrderStateParam;
        }
    }

    private static final String TAG = "OrderStateTemplate";
    /**
     * Remaining milliseconds. Set to -1 when the countdown finishes.
     */
    long mRemainTime;
    private CountdownDrawable mDateDrawable;
    MyCountdownTimer mCountdownTimer;
    /**
     * Shared with other floors through the models; holds the countdown state between rebuilds.
     */
    OrderStateParam mOrderStateParam;
    /**
     * Kept so that timer ticks can update the view's accessibility description.
     */
    TextView timer;

    @Override
    protected void initData() {
        super.initData();
    }

    protected void onDestroyView() {

    }

    @Override
    public void showData(OrderStateTemplate template) {
        if (template != null && template.data != null) {
            // setRemainTimeFlag is cleared after first use, so a refresh does not overwrite the
            // time the running timer keeps. The server value is in seconds: 1800 becomes 1,800,000
            // ms.
            if (mOrderStateParam != null && template.data.setRemainTimeFlag) {
                // 只在第一次刷新数据时设置剩余时间
                template.data.setRemainTimeFlag = false;
                mOrderStateParam.setRemainTime(template.data.remainingPaymentTime * 1000L);
            }
            doBusiness(template.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.order_status_without_shader_floor, viewGroup);
    }

    protected void initView() {

    }

    public void doBusiness(final OrderStateFloorData data) {
        if (data == null || mCommonParam == null || mBindHelper == null) {
            return;
        }

        // These fields start from the shared param on each bind, so a drawable or timer made by an
        // earlier floor instance is reused.
        mRemainTime = mOrderStateParam.getRemainTime();
        mDateDrawable = mOrderStateParam.getDateDrawable();
        mCountdownTimer = mOrderStateParam.getCountdownTimer();

        // 订单状态
        mBindHelper.setImageIcon(mRootView, R.id.order_status_icon, data.orderStatusIcon)
                .setText(mRootView, R.id.order_status_text, data.orderStatus)
                .setTextOrHide(mRootView, R.id.order_status_check_code, NetworkUtils.joinTitleAndValue(data.checkCodeTitle, data.checkCode))
                .setTextColor2(mRootView, R.id.order_status_text, -1)
                .setTextColor2(mRootView, R.id.order_status_check_code, -1);

        // 订单延迟提示
        mBindHelper.setTextOrHide(mRootView, R.id.order_status_pop_tip, data.popOrderDelayText);
        // 图文背景
        ImageView imageView = (ImageView) mBindHelper.findView(mRootView, R.id.order_status_floor_bg);
        // The bundled background shows while the image loads and when it fails. A display error is
        // only logged.
        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.showImageOnLoading(R.drawable.order_status_floor_bg);
        options.showImageOnFail(R.drawable.order_status_floor_bg);
        try {
            JDImageUtils.displayImage(data.floorBg, imageView, options);
        } catch (Exception e) {
            if (OKLog.E) {
                OKLog.e(TAG, e.getMessage());
            }
        }
        // 显示剩余时间区域
        mBindHelper.setVisible(mRootView, R.id.order_status_remain_layout, true);

        // The pay text sits right of the check code when that code was shown by setTextOrHide
        // above, and otherwise right of the status text. So this must run after the check code is
        // bound.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBindHelper.findView(mRootView, R.id.order_status_pay_text).getLayoutParams();
        if (!mBindHelper.isVisible(mRootView, R.id.order_status_check_code)) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.order_status_text);
        } else {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.order_status_check_code);
        }

        mBindHelper.setTextOrHide(mRootView, R.id.order_status_pay_text, data.shouldPayText);

        mBindHelper.setImageIcon(mRootView, R.id.order_status_pick, data.pickIcon);
        // The pick link is set only for a non-empty url and an available activity.
        if (!TextUtils.isEmpty(data.pickUrl) && NetworkUtils.isActivityAvailable(mBaseActivity)) {
            mBindHelper.setLink(mBaseActivity, mRootView, R.id.order_status_pick, data.pickUrl);
        }

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) mBindHelper.findView(mRootView, R.id.order_qrcode);
        // Uses a configured drawable for the icon name if one exists, and falls back to the
        // bundled QR code image otherwise.
        if (!TextUtils.isEmpty(data.qrcodeIcon)) {
            simpleDraweeView.setVisibility(View.VISIBLE);
            Drawable drawable = UnIconConfigHelper.getDrawable(data.qrcodeIcon);
            if (drawable != null) {
                simpleDraweeView.setImageDrawable(drawable);
            } else {
                simpleDraweeView.setImageResource(R.drawable.qrcode);
            }
        } else {
            simpleDraweeView.setVisibility(View.GONE);
        }
        // A click listener is set only when both url and type are present. On click, type "5" also
        // posts a refresh event for the order.
        if (!TextUtils.isEmpty(data.qrcodeUrl) && !TextUtils.isEmpty(data.qrcodeType)) {
            mBindHelper.setClickListener(mRootView, R.id.order_qrcode, data.qrcodeUrl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderJumpHelper.jumpByUri(mBaseActivity, data.qrcodeUrl);
                    if ("5".equals(data.qrcodeType)) {
                        FloorViewBinder.postRefreshEvent(true, mOrderStateParam.getOrderId());
                    }
                }
            });
        }

        // 剩余时间文案
        mBindHelper.setTextOrHide(mRootView, R.id.order_status_remain_text, data.remainText);


        timer = (TextView) mBindHelper.findView(mRootView, R.id.order_status_remain_time);
        // 大于1分钟
        if (mRemainTime > 60 * 1000) {
            // Above one minute (for example 90,000 ms) the time is drawn by the CountdownDrawable
            // as the view background, and the text is cleared.
            timer.setText("");
            timer.setVisibility(View.VISIBLE);
            initDateDrawable(mBaseActivity);
            // deprecated
            timer.setBackgroundDrawable(mDateDrawable);
            mOrderStateParam.setDateDrawable(mDateDrawable);
        } else {
            // At one minute or less the background drawable is removed. Zero or negative time
            // (such as -1 after finishing) hides the view, while 1 to 60,000 ms shows the fixed
            // one-minute string.
            timer.setBackgroundResource(0);
            if (mRemainTime <= 0) {
                timer.setVisibility(View.GONE);
            } else {
                // 一分钟内
                timer.setText(mBaseActivity.getString(R.string.in_one_min));

                // The drawable is still created and stored here, even though it is not drawn, so
                // the countdown below starts and can reach onFinish.
                initDateDrawable(mContext);
                mOrderStateParam.setDateDrawable(mDateDrawable);
            }
        }

        // 开始倒计时
        if (mDateDrawable != null) {
            // startCountDown also does nothing unless the remaining time is positive.
            startCountDown(mDateDrawable, mOrderStateParam);
        }

        mBindHelper.setTextStyle(mRootView, R.id.order_status_text, (byte) 1);
    }

    /**
     * Indexes 0 and 1 of the toHms result fill the hour and minute texts. A newly created drawable
     * only gets its layout. Its digit count is 2, raised to the hour's digit count when hours
     * exceed 99, and its item height is the 14sp text size plus 2 dip. An existing drawable gets
     * its hour and minute text refreshed instead; otherwise the text comes from onTick.
     */
    private void initDateDrawable(Context context) {
        long[] timestamp = OrderHelper.toHms(mRemainTime);
        if (mDateDrawable == null) {
            //数字两位对齐
            int max = 2;
            mDateDrawable = new CountdownDrawable(context);
            //小时超出99小时的情况
            int hourDigits = OrderHelper.countDigits(timestamp[0]);
            max = hourDigits >= 2 ? hourDigits : max;

            mDateDrawable.setDigitCount(max);
            mDateDrawable.setItemHeight(DPIUtil.sp2px(JdSdk.getInstance().getApplicationContext(), 14) + DPIUtil.dip2px(2));
            mDateDrawable.setTextSize(DPIUtil.sp2px(JdSdk.getInstance().getApplicationContext(), 14));
        } else {
            mDateDrawable.setHourText(String.format(Locale.CHINA, "%02d", timestamp[0]));
            mDateDrawable.setMinuteText(String.format(Locale.CHINA, "%02d", timestamp[1]));
        }
    }

    /*
     * 倒计时
     */
    private void startCountDown(final CountdownDrawable dateDrawable, final OrderStateParam orderParam) {
        if (orderParam != null && mRemainTime > 0) {

            // The first timer ticks every 1000 ms with type 1 and is stored on the shared param. A
            // later call cancels and resets that timer to the current remaining time rather than
            // creating a second one.
            if (mCountdownTimer == null) {
                mCountdownTimer = new MyCountdownTimer(mRemainTime, 1000, 1) {
                    @Override
                    public void onTick(long time, int type) {
                        // Each tick writes the time back to the shared param so a rebuilt floor
                        // resumes from it.
                        mRemainTime = time;
                        orderParam.setRemainTime(mRemainTime);

                        // Above one minute the hour and minute text is redrawn. At one minute or
                        // less, the param's in-one-minute flag lets the inOnMin callback fire only
                        // once per param, with this floor's position.
                        if (mRemainTime > 60 * 1000) {
                            long[] timestamp = OrderHelper.toHms(mRemainTime);
                            dateDrawable.setHourText(String.format(Locale.CHINA, "%02d", timestamp[0]));
                            dateDrawable.setMinuteText(String.format(Locale.CHINA, "%02d", timestamp[1]));
                            dateDrawable.invalidateSelf();
                            // 更新无障碍描述
                            if (timer != null) {
                                timer.setContentDescription(dateDrawable.getContentText());
                            }
                        } else {
                            if (!orderParam.isInOneMin()) {
                                orderParam.setInOneMin(true);
                                // 进入最后一分钟时回调
                                if (orderParam.getRecall() != null) {
                                    orderParam.getRecall().inOnMin(getFloorPosition());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish(int type) {
                        // -1 marks the countdown as finished for later binds, which then hide the
                        // timer view. The page is then asked to refresh through the recall.
                        mRemainTime = -1;
                        orderParam.setRemainTime(mRemainTime);
                        if (mCountdownTimer != null) {
                            mCountdownTimer.cancel(1);
                        }
                        if (orderParam.getRecall() != null) {
                            orderParam.getRecall().refreshView();
                        }
                    }
                }.start();
                orderParam.setCountdownTimer(mCountdownTimer);
            } else {
                mCountdownTimer.cancel(1);

                mCountdownTimer.reset(mRemainTime, 1000, 1);
            }
        }
    }

    protected void onCreatedView() {

    }
}
