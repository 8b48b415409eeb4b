// Stand-in for the platform's floor event handler: a handler for one event type, told of each tracking event.
package com.weltetia.sdk.platform.utils;

import com.weltetia.sdk.platform.mta.MtaParams;

public abstract class PlatformEventHandler {
    private final String type;

    public PlatformEventHandler(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public abstract void onMtaEvent(MtaParams mtaParams);
}
