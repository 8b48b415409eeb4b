/*
 * Lets a caller set an integer mode and toggle an enabled state.
 */
package com.jd.lib.ordercenter.core.presenter;

public interface ModeSwitcher {
    void setMode(int mode);

    void setEnabled(boolean enabled);
}
