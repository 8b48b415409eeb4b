/*
 * Handles the area-info response for OrderModifyInteractor. It copies the returned area list into
 * the interactor's lastAreas, turns that list into town names on the shared OrderModifyModel, and
 * records whether the calendar may be edited. Only when editing is allowed does it load the
 * calendar days and sendPay from the nested calendar object. The ORDER_MODIFY_GET_AREA_INFO event
 * is posted after the model is updated, and only when the response carries an areaInfo object.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.OrderModifyModel;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/*获取区域信息*/
final class AreaInfoListener implements HttpGroup.OnCommonListener {
    final OrderModifyInteractor interactor;

    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    AreaInfoListener(OrderModifyInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Failures post no event, so nothing signals the screen on this path.
     */
    public void onError(HttpError httpError) {
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse != null) {
            JDJSONObject json = httpResponse.getFastJsonObject();
            if (Log.D)
                Log.d("OrderModifyInteractor", "getFinalAreaInfo -->>" + json);
            JDJSONObject inner = json.getJSONObject("areaInfo");
            if (inner != null) {
                // lastAreas must be set before getLastAreaNames runs, because that method reads it
                // and also caches each area's id by name.
                interactor.lastAreas = inner.getJSONArray("finalRangeAreaInfos");
                ((OrderModifyModel) interactor.state).setTownNames(interactor.getLastAreaNames());

                ((OrderModifyModel) interactor.state).setCanEditCalendar(inner.optBoolean("canEditCalendar"));

                // When this is false, the calendar days and sendPay keep their earlier values.
                if (((OrderModifyModel) interactor.state).canEditCalendar()) {
                    JDJSONObject promiseCalendars = inner.getJSONObject("promise311Calendar");
                    if (promiseCalendars != null) {
                        JDJSONArray calendarDays = promiseCalendars.getJSONArray("calendarDays");
                        ((OrderModifyModel) interactor.state).sendPay = promiseCalendars.optString("sendpay");
                        // An empty or absent day list keeps the previous calendar days rather than
                        // clearing them.
                        if (calendarDays != null && calendarDays.size() > 0) {
                            ((OrderModifyModel) interactor.state).setCalendarDays(interactor.parseCalendarDays(calendarDays));
                        }
                    }
                }
                interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_GET_AREA_INFO"));
            }
        }
    }


}
