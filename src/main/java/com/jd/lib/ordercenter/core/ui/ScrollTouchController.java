/*
 * Turns touch events and programmatic scrolls into scroll deltas for a ScrollListener. handleTouch
 * reports drags directly. Flings and startScroll run the Scroller through ScrollHandler messages:
 * 0 while moving, and 1 for the closing pass that finishScroll starts. isScrolling makes
 * onScrollBegin and onScrollEnd fire once per scroll.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

public final class ScrollTouchController {
    private GestureDetector.SimpleOnGestureListener gestureListener = new ScrollGestureListener(this);
    private Context context;
    private GestureDetector gestureDetector;

    private boolean isScrolling;
    private float lastY;

    Handler scrollHandler = new ScrollHandler(this);
    Scroller scroller;
    /**
     * Scroller Y at the last reported step; deltas are computed against it, so it is reset to 0
     * before each new scroller run.
     */
    int scrollOffset;
    ScrollListener listener;

    public interface ScrollListener {
        void onFlingEnd();

        void onScrollBegin();

        void onScrollEnd();

        void onScrolled(int distance);
    }

    public ScrollTouchController(Context context, ScrollListener listener) {
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    public final void startScroll(int distance) {
        this.scroller.forceFinished(true);
        this.scrollOffset = 0;
        // Scrolls distance pixels over 400 ms.
        this.scroller.startScroll(0, 0, 0, distance, 400);
        sendScrollMessage(0);
        onScrollStart();
    }

    public final void stopScroll() {
        this.scroller.forceFinished(true);
    }

    public final boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastY = event.getY();
                // A new touch stops any running animation and drops pending messages.
                this.scroller.forceFinished(true);
                cancelMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastY 300 and a move to 280 report -20.
                int distance = (int) (event.getY() - this.lastY);
                if (distance != 0) {
                    onScrollStart();
                    this.listener.onScrolled(distance);
                    this.lastY = event.getY();
                    break;
                }
                break;
        }
        boolean gestureConsumed = this.gestureDetector.onTouchEvent(event);
        // On an ACTION_UP that the gesture detector did not consume as a fling, the closing pass
        // starts at once.
        if (!(gestureConsumed || event.getAction() != MotionEvent.ACTION_UP)) {
            finishScroll();
        }
        return true;
    }

    final void sendScrollMessage(int message) {
        // Pending messages are removed first so that only one loop runs at a time.
        cancelMessages();
        this.scrollHandler.sendEmptyMessage(message);
    }

    private void cancelMessages() {
        this.scrollHandler.removeMessages(0);
        this.scrollHandler.removeMessages(1);
    }

    /**
     * Tells the listener the fling is over, then sends message 1, whose handler pass ends the
     * scroll through onScrollStop once the scroller is finished.
     */
    final void finishScroll() {
        this.listener.onFlingEnd();
        sendScrollMessage(1);
    }

    private void onScrollStart() {
        if (!this.isScrolling) {
            this.isScrolling = true;
            this.listener.onScrollBegin();
        }
    }

    final void onScrollStop() {
        if (this.isScrolling) {
            this.listener.onScrollEnd();
            this.isScrolling = false;
        }
    }
}
