/*
 * Horizontal row built in code, with a fixed-size image on the left and a name of up to two lines
 * filling the rest; setViewData fills it from a ware and remembers its page position.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.model.WareInfo;
import com.weltetia.common.utils.JDImageUtils;

/**
 * 订单状态楼层里翻页展示的一个商品：图片和名称
 */
public class OrderDetailStatusItemView extends LinearLayout {
    private final ImageView imageView;
    private final TextView nameView;
    private int position;

    public OrderDetailStatusItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(120, 120));
        nameView = new TextView(context);
        nameView.setTextSize(13);
        nameView.setTextColor(0xFF262626);
        nameView.setMaxLines(2);
        nameView.setPadding(16, 0, 0, 0);
        // Zero width with weight 1 lets the name take all width left after the 120-pixel image.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setViewData(WareInfo wareInfo, int position) {
        // Stored before the null check, so getPosition is set even when no ware is given.
        this.position = position;
        if (wareInfo == null) {
            return;
        }
        nameView.setText(wareInfo.getName());
        // Prefers the imageurl field and falls back to imageUrl; a null or empty result leaves the
        // image view as it was.
        String image = wareInfo.imageurl != null ? wareInfo.imageurl : wareInfo.imageUrl;
        if (image != null && image.length() > 0) {
            JDImageUtils.displayImage(image, imageView);
        }
    }

    public int getPosition() {
        return position;
    }
}
