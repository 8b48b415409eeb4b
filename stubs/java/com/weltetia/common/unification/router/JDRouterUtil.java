// Stand-in for the host app's router switch: this module runs without the host's router, so callers take
// their own (non-router) jumps.
package com.weltetia.common.unification.router;

public final class JDRouterUtil {

    private JDRouterUtil() {
    }

    /** Whether jumps go through JDRouter. No router modules exist here, so: no. */
    public static boolean isRouterJump() {
        return false;
    }
}
