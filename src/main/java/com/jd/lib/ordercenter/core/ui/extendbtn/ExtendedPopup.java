/*
 * Shows a floating menu of order buttons beside an anchor view. setItems builds the rows in a
 * MoreMenuView and puts it into an ExtendedPopupWindow. showPopup then checks how far the anchor
 * sits from the top of the screen and picks one of two placements, each setting the arrow and
 * animation before showing the window. itemCount, set by setItems, feeds both the space check and
 * the vertical offset, so setItems should run before showPopup.
 */
package com.jd.lib.ordercenter.core.ui.extendbtn;

import android.content.Context;
import android.view.View;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

/**
 * 订单更多按钮列表的弹出浮层
 */

public final class ExtendedPopup {

    /**
     * Size of the last non-empty list given to setItems, counting entries MoreMenuView skips for
     * lacking a label; a null or empty list leaves this and the menu unchanged.
     */
    private int itemCount;
    private ExtendedPopupWindow popupWindow;
    private MoreMenuView menuView;

    public ExtendedPopup(Context context) {
        popupWindow = new ExtendedPopupWindow(context);
        menuView = new MoreMenuView(context);
    }

    public final void setItems(List<OrderButtonEntity> o, View.OnClickListener listener) {
        if (o != null && !o.isEmpty() && menuView != null) {
            itemCount = o.size();
            menuView.setMenuItems(o, listener);
            popupWindow.setCustomView(menuView);
        }
    }

    public final boolean showPopup(BaseActivity activity, View anchor) {
        boolean isShown = false;

        if (anchor != null) {
            // Screen coordinates, so pos[1] is the anchor's top measured from the top of the
            // display, status bar included.
            int[] pos = new int[2];
            anchor.getLocationOnScreen(pos);
            if (Log.D) {
                Log.d("ExtendedPopupWin", "the parent pos == " + pos[1]);
            }
            // 按钮上方空间不足以放下整个菜单时，换另一种弹出方式
            if (pos[1] < UnStatusBarTintUtil.getStatusBarHeight(activity)
                    + DPIUtil.dip2px(49.0f) + DPIUtil.dip2px(37.0f) * itemCount) {
                // Taken when the anchor's screen top is below status bar height plus 49dp plus
                // 37dp per item; with 3 items the bar is status bar plus 160dp, in pixels.
                isShown = showPopupAbove(anchor);
            } else {
                isShown = showPopupBelow(anchor);
            }
        }
        return isShown;
    }

    private boolean showPopupBelow(View parent) {
        if (popupWindow != null && parent != null) {
            try {
                popupWindow.showArrowDown();
                // Offset is the anchor's getY() minus a quarter of (anchor height − 12dp) minus
                // 37dp for each item plus one; with 3 items the row term is 148dp, lifting the
                // menu over the anchor.
                int y = (int) (parent.getY() - (parent.getHeight() - DPIUtil.dip2px(12.0f)) * 0.25 - DPIUtil.dip2px(37.0f) * (itemCount + 1));
                int x = DPIUtil.dip2px(18.0f);
                popupWindow.showAt(parent, x, y);
                // showAt only dismisses when the window is already up, so a repeated call closes
                // the menu and this returns false, here and in showPopupAbove.
                return popupWindow.isShowing();
            } catch (Exception e) {
                if (Log.D) {
                    Log.d("ExtendedPopupWin", "popup win dismiss in exception" + e.getMessage());
                    e.printStackTrace();
                }
                // Any failure while showing is reported and becomes a false result instead of
                // propagating.
                ExceptionReporter.reportExceptionToBugly(e);
            }
        }
        return false;
    }

    private boolean showPopupAbove(View parent) {
        if (popupWindow != null && parent != null) {
            try {
                popupWindow.showArrowUp();
                int y = (int) (parent.getY() - (parent.getHeight() - DPIUtil.dip2px(12.0f)) * 0.25);
                // x is half the anchor width minus 12dp; a 100px-wide anchor at density 2 gives 50
                // − 24 = 26px.
                int x = (int) (parent.getWidth() * 0.5f - DPIUtil.dip2px(12.0f));
                popupWindow.showAt(parent, x, y);
                return popupWindow.isShowing();
            } catch (Exception e) {
                if (Log.D) {
                    Log.d("ExtendedPopupWin", "popup win dismiss in exception" + e.getMessage());
                    e.printStackTrace();
                }
                ExceptionReporter.reportExceptionToBugly(e);
            }
        }
        return false;
    }

    /**
     * Does nothing when the window is not showing.
     */
    public final void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
