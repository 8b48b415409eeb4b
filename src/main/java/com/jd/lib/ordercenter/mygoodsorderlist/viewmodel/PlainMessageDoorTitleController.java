/*
 * Message door title variant that keeps its parent's views and behaviour but draws the title arrow
 * with the order_list_title_arrow light and dark drawables instead of the app_order_list ones. The
 * colour rules match the parent: "LIGHT" gives reverse 1 and a non-gray icon, "DARK" gives reverse
 * 0 and a gray icon, and any other style gives reverse 0 and leaves the gray state unchanged.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;

public final class PlainMessageDoorTitleController extends MessageDoorTitleController {
    public PlainMessageDoorTitleController(BaseActivity activity, HttpGroupWithNPS nps, OrderListPresenter presenter, OrderNavigator navigator) {
        super(activity, nps, presenter, navigator);
    }

    @Override public final void refreshTitleStyle() {
        themeStyle = ThemeTitleHelper.getThemeTitleColorStyle("ORDER");
        // titleText and messageDoorView are used directly here, so this may only run after
        // initTitleView has created them.
        if (expanded) {
            if (TextUtils.equals(themeStyle, "LIGHT")) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_light_up, 0);
                messageDoorView.setMessageDoorViewColorReverse(1);
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_dark_up, 0);
                messageDoorView.setMessageDoorViewColorReverse(0);
            }
        } else {
            if (TextUtils.equals(themeStyle, "LIGHT")) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_light_down, 0);
                messageDoorView.setMessageDoorViewColorReverse(1);
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_dark_down, 0);
                messageDoorView.setMessageDoorViewColorReverse(0);
            }
        }
        if (messageDoorView != null) {
            if (TextUtils.equals(themeStyle, "DARK")) {
                messageDoorView.scrollChangeGrayIcon(true);
            } else if (TextUtils.equals(themeStyle, "LIGHT")) {
                messageDoorView.scrollChangeGrayIcon(false);
            }
        }
    }
}
