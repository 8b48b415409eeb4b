/*
 * Shows one title and value pair from the lib_order_list_price_item layout, inflated into this
 * RelativeLayout with a 13dp bottom margin by default. Callers set text and colour resource ids
 * through setData, and may change the margin and text sizes afterwards.
 */
package com.jd.lib.ordercenter.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.ColorRes;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.DpiUtil;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;

public class SingleLineKeyValView extends RelativeLayout {
    private Context mContext;
    private View convertView;
    private TextView mTitleView;
    private TextView mValueView;


    public SingleLineKeyValView(Context context) {
        this(context, null);
    }

    public SingleLineKeyValView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineKeyValView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // setLayoutMarginBottom replaces the layout params of the view returned here.
        convertView = InflateUtil.inflate(getContext(), R.layout.lib_order_list_price_item, this);
        mTitleView = (TextView) findViewById(R.id.order_title_view);
        mValueView = (TextView) findViewById(R.id.order_value_view);
        // Needs convertView, so it runs after inflation.
        setLayoutMarginBottom(13);
    }

    public void setData(String title, CharSequence value, @ColorRes int valueColor) {
        // The title colour defaults to the order_FF222222 resource.
        setData(title, value, R.color.order_FF222222, valueColor);
    }

    public void setData(String title, CharSequence value, @ColorRes int titleColor, @ColorRes int valueColor) {
        // A null or empty title or value shows as empty text.
        mTitleView.setText(TextUtils.isEmpty(title) ? "" : title);
        mValueView.setText(TextUtils.isEmpty(value) ? "" : value);
        // Colours arrive as resource ids and are resolved to colour values here.
        mTitleView.setTextColor(getResources().getColor(titleColor));
        mValueView.setTextColor(getResources().getColor(valueColor));
    }

    public void setLayoutMarginBottom(int bottom) {
        // Width matches the parent, height wraps, and only the bottom margin is set, from dp to
        // pixels; any other margins are dropped.
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DpiUtil.dip2px(getContext(), bottom);
        convertView.setLayoutParams(layoutParams);
    }

    /**
     * 设置文字大小
     *
     * @param titleSize 标题文字大小
     * @param valueSize 内容文字大小
     */
    public void setTextSize(int titleSize, int valueSize) {
        // Sizes are in dp, so they do not follow the user's font scale.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, valueSize);
    }

}
