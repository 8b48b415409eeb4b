/*
 * Null-safe visibility helpers. The show, hide and invisible families are aliases that all go
 * through setVisibility, so each name maps to one of VISIBLE, GONE or INVISIBLE and a null view is
 * ignored.
 */
package com.jd.lib.ordercenter.core.helper;

import android.view.View;
import android.widget.TextView;

/**
 * View 显隐的空安全工具
 */
public class ViewVisibilityUtils {

    private ViewVisibilityUtils() {
    }

    private static void setVisibility(View view, int visibility) {
        // A view already in the target state is left untouched.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    // VISIBLE

    public static void show(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void visible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void setVisible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void showView(View view) {
        setVisibility(view, View.VISIBLE);
    }

    // GONE

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    public static void gone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setGone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void hideView(View view) {
        setVisibility(view, View.GONE);
    }

    /** 清空文字并隐藏 */
    public static void hideText(View view) {
        // Text is cleared only for a TextView, including subclasses such as Button; other views
        // are just hidden.
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        }
        setVisibility(view, View.GONE);
    }

    public static void hideTextView(View view) {
        hideText(view);
    }

    // INVISIBLE

    public static void invisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    public static void setInvisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    // 查询

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isShown(View view) {
        // Unlike isVisible, isShown also requires every ancestor to be visible and the view
        // attached to a window.
        return view != null && view.isShown();
    }

    // 其他

    /** 顶部留白（像素） */
    public static void applySpacing(View view, int px) {
        if (view != null) {
            // Only the top padding is replaced; left, right and bottom keep their current values.
            view.setPadding(view.getPaddingLeft(), px, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** 标题栏显示出来 */
    public static void updateTitle(View titleBar) {
        setVisibility(titleBar, View.VISIBLE);
    }

    /** 图标控件加载前先显示 */
    public static void prepareIconView(View view) {
        setVisibility(view, View.VISIBLE);
    }
}
