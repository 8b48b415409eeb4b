// Stand-in for the clean-MVP library's event: a type, an optional message and a bundle, posted on EventBus.
package com.weltetia.cleanmvp.common;

import android.os.Bundle;

public class BaseEvent {
    private String type;
    public String message;
    public String eventKey;
    private Bundle bundle;

    public BaseEvent() {
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public BaseEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /** An event posted without extras still gives an (empty) bundle. */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
