/*
 * One row of the order-button menu: a label and a divider inflated into this LinearLayout. The
 * label comes from the XML text attribute or from setLabel, and an empty value leaves the current
 * text.
 */
package com.jd.lib.ordercenter.core.ui.extendbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;

/**
 * 订单更多按钮条目
 */

public class MoreItemView extends LinearLayout {

    private TextView nameView;
    private View dividerView;

    public MoreItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Only the attribute-set constructors read the text attribute; the single-argument one that
     * MoreMenuView uses does not.
     */
    public MoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public MoreItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        applyAttributes(attrs);
    }

    private void initViews() {
        Context context = getContext();
        if (context != null) {
            // Inflated with this row as root and attached, so the layout's views become its
            // children.
            LayoutInflater.from(context.getApplicationContext())
                    .inflate(R.layout.lib_order_more_item_layout, this, true);
            nameView = (TextView) findViewById(R.id.extend_btn_more_item_Name);
            dividerView = findViewById(R.id.extend_btn_more_item_divider);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        // The TypedArray must be recycled after reading; when attrs lack the text attribute
        // getString returns null and the inflated label stays.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.MoreItemView);
        final String text = arr.getString(R.styleable.MoreItemView_text);
        if (!TextUtils.isEmpty(text)) {
            nameView.setText(text);
        }
        arr.recycle();
    }

    public final void setLabel(String label) {
        // Null or empty labels are ignored, keeping whatever text the row already had.
        if (!TextUtils.isEmpty(label)) {
            nameView.setText(label);
        }
    }

    public final void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }
}
