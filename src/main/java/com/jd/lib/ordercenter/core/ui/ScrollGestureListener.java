/*
 * Gesture callbacks for ScrollTouchController. Scrolls are claimed without any action, and a fling
 * restarts the owner's scroller from offset 0 and starts its message loop.
 */
package com.jd.lib.ordercenter.core.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ScrollTouchController owner;

    ScrollGestureListener(ScrollTouchController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.scrollOffset = 0;
        // The velocity is negated, and ScrollHandler reports the previous Y minus the current Y,
        // so fling deltas carry the same sign as finger moves in handleTouch.
        owner.scroller.fling(0, owner.scrollOffset, 0, (int) (-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
        owner.sendScrollMessage(0);
        return true;
    }
}
