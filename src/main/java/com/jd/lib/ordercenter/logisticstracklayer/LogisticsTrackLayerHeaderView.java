/*
 * Header of a layer page: it shows the order id as title and, when the model has button text, a
 * confirm receipt button. Clicks and the button's exposure go to the OnLogisticsListener. The
 * listener must be set before setData to receive the exposure callback.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;

/**
 * 浮层头部: 订单号, 有 buttonText 时显示确认收货按钮
 */
public class LogisticsTrackLayerHeaderView extends LinearLayout {

    /**
     * onConfirmTakeGoods fires on a button click; onMtaConfirmTakeGoods fires each time setData
     * shows the button.
     */
    public interface OnLogisticsListener {
        void onConfirmTakeGoods();

        /** 确认收货按钮露出 */
        void onMtaConfirmTakeGoods();
    }

    private TextView titleView;
    private Button confirmButton;
    private OnLogisticsListener listener;

    public LogisticsTrackLayerHeaderView(Context context) {
        this(context, null);
    }

    public LogisticsTrackLayerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // can be found right after.
        LayoutInflater.from(context).inflate(R.layout.logistics_track_layer_header, this, true);
        titleView = (TextView) findViewById(R.id.logistics_track_layer_header_title);
        confirmButton = (Button) findViewById(R.id.logistics_track_layer_header_confirm);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are dropped.
                if (listener != null) {
                    listener.onConfirmTakeGoods();
                }
            }
        });
    }

    public void setOnLogisticsListener(OnLogisticsListener listener) {
        this.listener = listener;
    }

    public void setData(DeliverLayerModel model) {
        // A null model clears the title and hides the button, leaving the header empty.
        if (model == null) {
            titleView.setText("");
            confirmButton.setVisibility(GONE);
            return;
        }
        titleView.setText(model.orderId);
        if (TextUtils.isEmpty(model.buttonText)) {
            confirmButton.setVisibility(GONE);
        } else {
            confirmButton.setText(model.buttonText);
            confirmButton.setVisibility(VISIBLE);
            // The exposure callback fires on every setData that shows the button, so repeated
            // binds report again unless the listener filters repeats.
            if (listener != null) {
                listener.onMtaConfirmTakeGoods();
            }
        }
    }
}
