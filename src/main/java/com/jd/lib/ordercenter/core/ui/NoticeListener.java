/*
 * Callbacks from a notice view: its visibility after a refresh, and its closing.
 */
package com.jd.lib.ordercenter.core.ui;

public interface NoticeListener {
    public void onRefresh(boolean visible);
    public void onNoticeClose();
}
