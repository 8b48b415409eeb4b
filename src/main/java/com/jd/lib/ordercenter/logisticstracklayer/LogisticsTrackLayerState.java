/*
 * State of one layer page: order id, source page, and the loaded model.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * 一页物流浮层的状态
 */
public class LogisticsTrackLayerState extends BaseState {
    public String orderId;
    public String fromPage;
    public DeliverLayerModel deliverLayerModel;
    /** 本页创建时间, 随事件一起发出 */
    private long currentTime = System.currentTimeMillis();

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
