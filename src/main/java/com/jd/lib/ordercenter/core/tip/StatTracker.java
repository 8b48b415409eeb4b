/*
 * Records a tracking entry for a page name and a tid.
 */
package com.jd.lib.ordercenter.core.tip;

public interface StatTracker {
    void track(String pageName, String tid);
}
