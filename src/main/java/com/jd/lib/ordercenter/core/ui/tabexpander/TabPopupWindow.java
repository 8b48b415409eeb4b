/*
 * A full-width drop-down popup whose body is swapped in through setPopupContent. It is focusable
 * and can be touched outside. A touch listener on the root closes it when a touch is not consumed
 * by the content area.
 */
package com.jd.lib.ordercenter.core.ui.tabexpander;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jd.lib.ordercenter.core.R;

public final class TabPopupWindow extends PopupWindow {
    protected Context context;
    private LinearLayout contentLayout;

    public TabPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.lib_order_expand_tab_pulldown_popupwindow, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.lib_order_expand_tab_content_layout);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(com.weltetia.common.R.style.popwin_anim_alpha_style);
        setFocusable(true);
        // Together with focusability, this makes touches outside the window reach the popup, so
        // they close it.
        setOutsideTouchable(true);
        // The color has zero alpha in ARGB, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));

        // Setting even a null click listener marks the layout clickable. Touches inside the
        // content are consumed there and never reach the root's dismiss listener.
        contentLayout.setOnClickListener(null);
        view.setOnTouchListener(new PopupDismissListener(this));
    }

    public final void setPopupContent(View contentView) {
        // Holds one content view at a time, replacing any earlier one.
        contentLayout.removeAllViews();
        contentLayout.addView(contentView);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only on API 24 is the height set explicitly: it fills from the anchor's visible bottom
        // to the bottom of the screen.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a 1920px display with the anchor's visible bottom at 400px gives a
            // popup height of 1520px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
