/*
 * Base for the page's binders; each looks up its views in a Window.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.view.Window;

public interface ViewBinder {
    // 从页面Window中绑定控件
    void bindViews(Window rootView);
}
