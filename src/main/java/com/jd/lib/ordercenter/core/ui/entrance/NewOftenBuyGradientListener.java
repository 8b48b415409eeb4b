/*
 * Runs once after the title background has been laid out. It copies the view's measured size and
 * the entrance's btnStartColorNew and btnEndColorNew into the shared drawable, then asks the
 * drawable to redraw.
 */
package com.jd.lib.ordercenter.core.ui.entrance;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;

final class NewOftenBuyGradientListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewOftenBuyEntryView entryView;
    final LinearLayout layout;
    final LinearGradientDrawable drawable;
    final OftenBuyEntrance entrance;

    NewOftenBuyGradientListener(NewOftenBuyEntryView entryView, LinearLayout layout, LinearGradientDrawable drawable, OftenBuyEntrance entrance) {
        this.entryView = entryView;
        this.layout = layout;
        this.drawable = drawable;
        this.entrance = entrance;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before the try, so the listener fires only once even if colour parsing throws.
        layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Any exception is swallowed, and setters that already ran keep their values. For example,
        // a bad start colour leaves the size set but both colours at 0, which is fully
        // transparent.
        try {
            drawable.setWidth(layout.getMeasuredWidth());
            drawable.setHeight(layout.getMeasuredHeight());
            drawable.setStartColor(NetworkUtils.parseColor(entrance.btnStartColorNew));
            drawable.setEndColor(NetworkUtils.parseColor(entrance.btnEndColorNew));
            drawable.invalidateSelf();
        } catch (Exception e) {
        }
    }
}
