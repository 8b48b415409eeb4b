/*
 * The tip row of the order status card: a countdown image, tip text that takes the remaining
 * width, and a QR code entry. bindData sets the text and QR visibility from the template data. It
 * then cancels the timer held by the OrderStateParam and, if time remains, starts a new
 * RemainTimeCountdown on a new CountdownDrawable. Timer and drawable are stored on the param, so
 * the next bind can cancel the previous timer before starting another.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.ui.CountdownDrawable;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.NewOrderStateFloorData;

/**
 * 订单状态卡的提示行：提示文字、支付倒计时（时:分，最后一分钟回调页面，结束时刷新）和二维码入口
 */
public class NewOrderStatusTipView extends LinearLayout {
    final Context context;
    // 剩余毫秒；-1 表示倒计时结束
    long remainTime;
    ImageView countdownView;
    NotificationManager notificationManager;
    // 最后一分钟回调时带回的楼层位置
    int recallTag = -1;
    private final TextView tipTextView;
    private final TextView qrcodeView;

    public NewOrderStatusTipView(Context context) {
        this(context, null);
    }

    public NewOrderStatusTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        countdownView = new ImageView(context);
        addView(countdownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipTextView = new TextView(context);
        tipTextView.setTextSize(12);
        tipTextView.setTextColor(0xFFFFFFFF);
        addView(tipTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        qrcodeView = new TextView(context);
        qrcodeView.setTextSize(12);
        qrcodeView.setTextColor(0xFFFFFFFF);
        qrcodeView.setText("\u4e8c\u7ef4\u7801");
        addView(qrcodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Stores the position in recallTag, which stays -1 until this is called.
     */
    public void setFloorPosition(int floorPosition) {
        this.recallTag = floorPosition;
    }

    /**
     * 每次绑定都重启倒计时（剩余时间取自 param，楼层首次绑定时已写入）
     */
    public void bindData(OrderStateParam param, FloorViewBinder binder, NewOrderStatusTemplate template) {
        NewOrderStateFloorData data = template == null ? null : template.data;
        // Returns without touching the views or the timer, so any earlier countdown keeps running.
        if (data == null || param == null) {
            return;
        }
        tipTextView.setText(data.tipText);
        // Empty tip text hides the text view with GONE.
        tipTextView.setVisibility(TextUtils.isEmpty(data.tipText) ? GONE : VISIBLE);

        if (!TextUtils.isEmpty(data.qrcodeUrl)) {
            qrcodeView.setVisibility(VISIBLE);
            // A new listener on each bind captures the current data, binder and order id.
            qrcodeView.setOnClickListener(new QrCodeClickListener(this, data, binder, param.getOrderId()));
        } else {
            qrcodeView.setVisibility(GONE);
        }

        // Cancelled before the time is read, so each param runs at most one timer. Without this,
        // every rebind would start another timer.
        param.cancelTimer();
        // Read from the param, not the floor data, so a rebind starts from whatever the param
        // holds now.
        remainTime = param.getRemainTime();
        // Zero, negative or the -1 end marker all hide the countdown image.
        if (remainTime > 0) {
            CountdownDrawable drawable = new CountdownDrawable(context);
            countdownView.setImageDrawable(drawable);
            countdownView.setVisibility(VISIBLE);
            // The drawable is handed to the param as well as shown here.
            param.setDateDrawable(drawable);
            param.setCountdownTimer(new RemainTimeCountdown(this, remainTime, param, drawable).start());
        } else {
            countdownView.setVisibility(GONE);
        }
    }
}
