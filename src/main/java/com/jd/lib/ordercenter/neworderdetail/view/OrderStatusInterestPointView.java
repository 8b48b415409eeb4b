/*
 * A single benefit point on the status card: a 40-pixel icon and a text. bindData fills them from
 * InterestPointData. It loads the icon through the FloorViewBinder when both are present. It
 * installs an InterestPointClickListener only when the point has a link.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InterestPointData;

/**
 * 订单状态卡上的一个权益点：图标和文字，点击打开链接（见 InterestPointClickListener）
 */
public class OrderStatusInterestPointView extends LinearLayout {
    final Context context;
    // 由楼层设置，权益点曝光去重
    public DedupTracker expoMtaManager;
    private final ImageView iconView;
    private final TextView textView;

    public OrderStatusInterestPointView(Context context) {
        super(context);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(40, 40));
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(0xFF262626);
        textView.setPadding(8, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * jumpParam 是订单号，刷新事件用它找到本页
     */
    public void bindData(FloorViewBinder binder, String jumpParam, InterestPointData data) {
        if (data == null) {
            // Null data leaves the previous binding unchanged.
            return;
        }
        textView.setText(data.text);
        if (binder != null && !TextUtils.isEmpty(data.icon)) {
            binder.displayImage(iconView, data.icon, true);
        } else {
            // Hidden when there is no binder or no icon URL.
            iconView.setVisibility(GONE);
        }
        // An empty url clears any click listener from an earlier bind. Otherwise the listener
        // receives the data, binder and jumpParam it needs to jump and trigger a refresh.
        setOnClickListener(TextUtils.isEmpty(data.url) ? null
                : new InterestPointClickListener(this, data, binder, jumpParam));
    }
}
