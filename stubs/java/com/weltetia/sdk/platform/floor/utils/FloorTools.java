// Stand-in for the platform floor framework's FloorTools: makes the unique key of a floor page's data.
package com.weltetia.sdk.platform.floor.utils;

import java.util.UUID;

public final class FloorTools {

    private FloorTools() {
    }

    public static String createKey() {
        return UUID.randomUUID().toString();
    }
}
