/*
 * Sends each tracking call to Log.d, with the page name as the tag and the tid as the message.
 */
package com.jd.lib.ordercenter.factory.tip;

import android.util.Log;

import com.jd.lib.ordercenter.core.tip.StatTracker;

/**
 * Writes what it is given to the debug log, under the caller's tag.
 */
public final class LogStatTracker implements StatTracker {

    @Override
    public void track(String pageName, String tid) {
        // String.valueOf turns a null tid into the text "null" rather than failing.
        Log.d(pageName, String.valueOf(tid));
    }
}
