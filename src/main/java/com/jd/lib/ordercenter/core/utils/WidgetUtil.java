/*
 * View helpers: visibility is handed to ViewVisibilityUtils, and margins are set here.
 */
package com.jd.lib.ordercenter.core.utils;

import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;

/**
 * 控件小工具
 */
public class WidgetUtil {

    private WidgetUtil() {
    }

    public static void setVisible(View view) {
        ViewVisibilityUtils.setVisible(view);
    }

    /** 外边距（像素）；布局参数不是 MarginLayoutParams 时不变 */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // A null view or other params types are left untouched.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params back makes the view request a new layout, so the margin change
            // shows.
            view.setLayoutParams(params);
        }
    }
}
