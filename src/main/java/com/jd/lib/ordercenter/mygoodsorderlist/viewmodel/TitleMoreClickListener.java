/*
 * Opens a popup under the title's red point listing whichever of the message and search entries
 * are enabled, with message first. Taps in it are handled by PopupItemClickListener, which also
 * dismisses the window.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.common.widget.popupwindow.JDPopupWindow;
import com.weltetia.common.widget.popupwindow.ListPopupWindowMoudle;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

final class TitleMoreClickListener implements View.OnClickListener {
    final OrderTitleController controller;

    TitleMoreClickListener(OrderTitleController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        List<ListPopupWindowMoudle> popUpWindowHashMaps = new ArrayList<>();
        if (controller.messageEntryEnabled) {
            // The message item's boolean is true when redInfo asks for a dot or holds a non-zero
            // count, such as num = 3. It is false when no redInfo has arrived yet.
            if (controller.redInfo != null && (controller.redInfo.isShowRedDot() || controller.redInfo.num != 0)) {
                popUpWindowHashMaps.add(new ListPopupWindowMoudle("res:///" + com.weltetia.common.R.drawable.jd_popwin_message, controller.activity.getString(R.string.lib_order_center_order_list_entrance_msg_message), true, 0));
            } else {
                popUpWindowHashMaps.add(new ListPopupWindowMoudle("res:///" + com.weltetia.common.R.drawable.jd_popwin_message, controller.activity.getString(R.string.lib_order_center_order_list_entrance_msg_message), false, 0));
            }
        }

        if (controller.searchEntryEnabled) {
            popUpWindowHashMaps.add(new ListPopupWindowMoudle("res:///" + com.weltetia.common.R.drawable.jd_popwin_search, controller.activity.getString(R.string.lib_order_center_order_list_entrance_search_message), false, 0));
        }
        // With both entries off no popup is shown, but the click stat below is still sent.
        if (!popUpWindowHashMaps.isEmpty()) {
            JDPopupWindow wnd = new JDPopupWindow(controller.activity);
            wnd.addContent(popUpWindowHashMaps);
            wnd.setListViewItemClickListener(new PopupItemClickListener(controller, wnd));
            // Anchored to redPointView with offsets of 0 and 12 dp.
            wnd.showOrClose(controller.redPointView, 0, DPIUtil.dip2px(12));
        }
        MtaStats.sendClickWithLabel(controller.activity, controller.presenter.getTabCount(), "OrderList_Option", "", controller.presenter.getOrderTypeName());
    }
}
