package com.jd.lib.ordercenter.myorderdetail.event;

/**
 * 催单按钮状态：为 true 时催单不可用
 */
public final class UrgeStateEvent {

    private final boolean urgeDisabled;

    public UrgeStateEvent(boolean urgeDisabled) {
        this.urgeDisabled = urgeDisabled;
    }

    public boolean isUrgeDisabled() {
        return urgeDisabled;
    }
}
