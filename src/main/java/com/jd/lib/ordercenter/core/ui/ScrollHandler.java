/*
 * Each message advances the owner's scroller, reports the step since the last message and re-sends
 * itself until the scroller finishes.
 */
package com.jd.lib.ordercenter.core.ui;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
    final ScrollTouchController owner;

    ScrollHandler(ScrollTouchController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.owner.scroller.computeScrollOffset();
        int curY = this.owner.scroller.getCurrY();
        int delta = this.owner.scrollOffset - curY;
        this.owner.scrollOffset = curY;
        if (delta != 0) {
            this.owner.listener.onScrolled(delta);
        }
        // Once the current Y reaches the final Y, the scroller is forced to finish so the loop
        // stops.
        if (Math.abs(curY - this.owner.scroller.getFinalY()) <= 0) {
            this.owner.scroller.getFinalY();
            this.owner.scroller.forceFinished(true);
        }
        if (!this.owner.scroller.isFinished()) {
            this.owner.scrollHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            this.owner.finishScroll();
        } else {
            this.owner.onScrollStop();
        }
    }
}
