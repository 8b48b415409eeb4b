/*
 * Compares a layout's old and new bottom edge against a threshold and calls the layout's resize
 * listener. A large growth calls onKeyboardHidden and raises the layout's recorded maxBottom; a
 * large shrink from that recorded height calls onKeyboardShown.
 */
package com.jd.lib.ordercenter.core.ui;

import com.weltetia.corelib.utils.Log;

final class KeyboardLayoutRunnable implements Runnable {
    final JDResizeRelativeLayout layout;

    final int bottom;
    final int previousBottom;
    final int threshold;

    KeyboardLayoutRunnable(JDResizeRelativeLayout layout, int bottom, int previousBottom, int threshold) {
        this.layout = layout;
        this.bottom = bottom;
        this.previousBottom = previousBottom;
        this.threshold = threshold;
    }

    @Override
    public final void run() {
        // Example: previousBottom 1200, bottom 1900, threshold 100 and maxBottom 1900 give a
        // growth of 700 and a gap of 0, so the hidden branch runs; a maxBottom of 0 means no
        // height is recorded yet and any large growth qualifies.
        boolean shortEnough = (bottom - previousBottom > threshold && (layout.maxBottom == 0 || (layout.maxBottom > 0 && Math.abs(bottom - layout.maxBottom) < 10)));
        if (shortEnough) {
            if (layout.maxBottom < bottom) {
                layout.maxBottom = bottom;
            }
            if (layout.resizeListener != null) {
                // Listener exceptions are caught and printed only when error logging is on, so the
                // runnable returns normally.
                try {
                    layout.resizeListener.onKeyboardHidden();
                } catch (Exception e) {
                    if (Log.E) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }
        // A shrink is reported only when the old bottom was within 10 px of the recorded
        // maxBottom.
        boolean tooTall = (previousBottom - bottom > threshold && Math.abs(previousBottom - layout.maxBottom) < 10);
        if (tooTall && layout.resizeListener != null) {
            try {
                layout.resizeListener.onKeyboardShown();
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
        }
    }
}
