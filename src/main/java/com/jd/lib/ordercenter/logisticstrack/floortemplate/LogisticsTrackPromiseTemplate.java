/*
 * Template of the promise text floor; the text is fixed at construction along with the floor id.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

/**
 * 承诺文案楼层
 */
public class LogisticsTrackPromiseTemplate extends LogisticsTrackTemplate {
    private final String promiseText;

    public LogisticsTrackPromiseTemplate(String promiseText) {
        this.promiseText = promiseText;
        mId = "logistics_track_promise";
    }

    public String getPromiseText() {
        return promiseText;
    }
}
