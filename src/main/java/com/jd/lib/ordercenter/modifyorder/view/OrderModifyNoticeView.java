/*
 * TextView that shows a notice when asked; nothing here ever hides it, so once shown it stays
 * visible until other code changes its visibility.
 */
package com.jd.lib.ordercenter.modifyorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 修改订单页顶部公告：有公告时显示其文案
 */
public class OrderModifyNoticeView extends TextView {

    public OrderModifyNoticeView(Context context) {
        super(context);
    }

    public OrderModifyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty notice still makes the view visible.
     */
    public void showNotice(String notice) {
        setText(notice);
        setVisibility(View.VISIBLE);
    }
}
