/*
 * Event type posted by the modify-order callbacks, identified by a string id and optionally
 * carrying one string parameter.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class ModifyOrderEvent extends BaseEvent {

    public ModifyOrderEvent(String eventId) {
        super(eventId);
    }

    public ModifyOrderEvent(String eventId, String param) {
        super(eventId, param);
    }


}
