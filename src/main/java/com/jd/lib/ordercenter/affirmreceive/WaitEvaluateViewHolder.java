/*
 * Holds one row's image, message text and evaluate button, looked up once when the row is created.
 * The same EvaluateClickListener handles taps on both the image and the button, and the adapter
 * sets their ware-id and position tags on each bind.
 */
package com.jd.lib.ordercenter.affirmreceive;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;

/**
 * 描述：订单中心 -- 确认收获 -- 待评价商品列表Item
 */
public final class WaitEvaluateViewHolder extends RecyclerView.ViewHolder {
    public TextView messageView;

    public SimpleDraweeView imageView;

    public TextView evaluateButton;

    public WaitEvaluateViewHolder(View itemView, EvaluateClickListener listener) {
        super(itemView);
        this.imageView = (SimpleDraweeView) itemView.findViewById(R.id.commodityIco);
        // The view with id maxGetJingDouNumber shows the item's message or the default hint.
        this.messageView = (TextView) itemView.findViewById(R.id.maxGetJingDouNumber);
        this.evaluateButton = (TextView) itemView.findViewById(R.id.goEvaluatePage);
        this.imageView.setOnClickListener(listener);
        this.evaluateButton.setOnClickListener(listener);
    }
}
