/*
 * Receives the day and hour chosen in the install-date picker opened by OrderModifyClickListener.
 * It stores the hour on the day and passes the day to the activity's install display. It then logs
 * the activity's fields when debug logging is on, and records a finish click.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.core.ui.PromiseDayPickerPopup;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class InstallTimeSelectListener implements PromiseDayPickerPopup.DaySelectListener {
    final OrderModifyClickListener clickListener;

    InstallTimeSelectListener(OrderModifyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDaySelected(MyPromiseDay day, int hourIndex) {
        // Set before showInstallTime, so the activity receives the day with the chosen hour
        // already on it.
        day.selectHourIndex = hourIndex;
        clickListener.activity.showInstallTime(day);
        if (Log.D) {
            Log.d("OrderModifyActivity", "install -->> "
                    + "Date:"
                    + clickListener.activity.carrierDate + ", "
                    + "DateWeek:"
                    + clickListener.activity.installDateWeek + ", "
                    + "TimeRange:"
                    + clickListener.activity.installTimeRange + ", "
                    + "sendPay:"
                    + clickListener.activity.installSendPay);
        }
        // Same page and module as the delivery picker's tracking, but under the install calendar
        // event name.
        JDMtaUtils.onClickWithPageId(clickListener.activity.getBaseContext(),"OrderdetailEdit_InstallCalendarFinish"
                ,clickListener.activity.getClass().getName(), clickListener.activity.getTrackPage(), "OrderCenter_Revise");
    }
}
