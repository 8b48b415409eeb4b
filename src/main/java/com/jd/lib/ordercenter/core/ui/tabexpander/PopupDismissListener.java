/*
 * Touch handler on the popup's root view that dismisses a showing popup on any touch that reaches
 * the root.
 */
package com.jd.lib.ordercenter.core.ui.tabexpander;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissListener implements View.OnTouchListener {
    final TabPopupWindow popup;
    PopupDismissListener(TabPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues after
        // the dismiss.
        return false;
    }
}
