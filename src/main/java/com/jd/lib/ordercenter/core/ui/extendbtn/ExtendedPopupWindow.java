/*
 * Popup window whose content is an inflated layout holding a button container and up and down
 * arrow views. Callers put their menu into the container with setCustomView, pick an arrow with
 * showArrowUp or showArrowDown, which also chooses the animation, and then call showAt, which
 * toggles the window rather than always showing it.
 */
package com.jd.lib.ordercenter.core.ui.extendbtn;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.weltetia.common.widget.JDFixedPopupWindow;

/**
 * 更多按钮的弹出浮层
 */

public final class ExtendedPopupWindow extends JDFixedPopupWindow {

    protected Context context;
    private View contentView;
    private LinearLayout buttonContainer;

    public ExtendedPopupWindow(Context context) {
        super(context);
        this.context = context;
        // With a null context nothing is inflated and contentView and buttonContainer stay null;
        // the arrow methods check for that.
        if (this.context != null) {
            contentView = LayoutInflater.from(this.context.getApplicationContext())
                    .inflate(R.layout.lib_order_popup_window_layout, null);
            buttonContainer = (LinearLayout) contentView.findViewById(R.id.lib_order_center_btn_container);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);

            setOutsideTouchable(true);
            // A non-null background lets the platform PopupWindow dismiss on outside touches and
            // the back key, together with the two flags above.
            setBackgroundDrawable(new BitmapDrawable());
        }
    }

    /**
     * Clearing first means re-adding the same menu view on each setItems call leaves one child.
     */
    public final void setCustomView(View v) {
        buttonContainer.setVisibility(View.VISIBLE);
        buttonContainer.removeAllViews();
        buttonContainer.addView(v);
    }

    /**
     * A call while showing only dismisses, so callers check isShowing for the outcome; x and y are
     * drop-down offsets from the anchor's bottom-left.
     */
    public final void showAt(View parent, int x, int y) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(parent, x, y);
        }
    }

    public final void showArrowUp() {
        if (contentView != null) {
            setAnimationStyle(com.weltetia.common.R.style.popwin_anim_style);
            ViewVisibilityUtils.show(contentView.findViewById(R.id.lib_order_center_arrow_up));
            ViewVisibilityUtils.hide(contentView.findViewById(R.id.lib_order_center_arrow_down));
        }
    }

    public final void showArrowDown() {
        if (contentView != null) {
            setAnimationStyle(com.weltetia.common.R.style.popwin_anim_up_style);
            ViewVisibilityUtils.show(contentView.findViewById(R.id.lib_order_center_arrow_down));
            ViewVisibilityUtils.hide(contentView.findViewById(R.id.lib_order_center_arrow_up));
        }
    }
}
