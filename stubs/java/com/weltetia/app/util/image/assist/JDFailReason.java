// Stand-in for the platform image loader's fail reason: says why an image did not load.
package com.weltetia.app.util.image.assist;

public class JDFailReason {
    private final String type;
    private final Throwable cause;

    public JDFailReason(String type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public String getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
