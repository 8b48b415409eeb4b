package com.jd.lib.ordercenter.core.model;

/**
 * mta 埋点事件
 */
public class MtaEvent {
    public String eventId;// 埋点事件的id
    /**
     * Both fields start null, since no defaults are set here.
     */
    public String param;// 埋点事件的参数
}
