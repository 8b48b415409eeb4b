package com.jd.lib.ordercenter.ui;

/**
 * 通知条显示或隐藏后回调
 */
public interface NoticeVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
