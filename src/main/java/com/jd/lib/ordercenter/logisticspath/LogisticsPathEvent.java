/*
 * An event for the logistics path page that carries only its type string, which is passed to
 * BaseEvent.
 */
package com.jd.lib.ordercenter.logisticspath;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 物流路径页事件, 如 "path_init_map_view"
 */
public class LogisticsPathEvent extends BaseEvent {
    public LogisticsPathEvent(String type) {
        super(type);
    }
}
