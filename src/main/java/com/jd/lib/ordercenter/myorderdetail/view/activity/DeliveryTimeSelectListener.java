/*
 * Receives the day and hour chosen in the delivery-date picker opened by OrderModifyClickListener.
 * It stores the hour on the day and hands the day to the activity for display. It then logs the
 * activity's carrier fields when debug logging is on, and records a finish click.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.core.ui.PromiseDayPickerPopup;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class DeliveryTimeSelectListener implements PromiseDayPickerPopup.DaySelectListener {
    final OrderModifyClickListener clickListener;

    DeliveryTimeSelectListener(OrderModifyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDaySelected(MyPromiseDay day, int hourIndex) {
        // Set before showCarrierTime, so the activity can read the chosen hour from the day object
        // it receives.
        day.selectHourIndex = hourIndex;
        //终于选完了
        clickListener.activity.showCarrierTime(day);
        // The log runs after showCarrierTime, so it prints the carrier values the activity holds
        // after that call.
        if (Log.D) {
            Log.d("OrderModifyActivity", "select -->> "
                    + "Date:"
                    + clickListener.activity.carrierDate + ", "
                    + "DateWeek:"
                    + clickListener.activity.carrierDateWeek + ", "
                    + "TimeRange:"
                    + clickListener.activity.carrierTimeRange + ", "
                    + "sendPay:"
                    + clickListener.activity.carrierSendPay);
        }
        JDMtaUtils.onClickWithPageId(clickListener.activity.getBaseContext(), "OrderdetailEdit_CalendarFinish"
                , clickListener.activity.getClass().getName(), clickListener.activity.getTrackPage(), "OrderCenter_Revise");
    }
}
