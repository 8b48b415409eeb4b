/*
 * Handles the calendar-list response by storing the install calendar grouped by node and replacing
 * the delivery calendar days when the response has any. It then refreshes lastAreas, sendPay and
 * the town names on the shared OrderModifyModel before posting GET_ORDER_EDIT_ORDER_CALENDAR_LIST.
 * The area list and sendPay are overwritten on every non-null response, whatever the response
 * holds.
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

import java.util.Map;

/*获取日历列表*/
final class CalendarListListener implements HttpGroup.OnCommonListener {
    final OrderModifyInteractor interactor;

    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    CalendarListListener(OrderModifyInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Failures are not reported, and no event is posted.
     */
    public void onError(HttpError httpError) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse != null) {
            JDJSONObject json = httpResponse.getFastJsonObject();
            if (Log.D)
                Log.d("OrderModifyInteractor", "getCalendarList -->>" + json);


            //安装数据
            if (json != null) {
                JDJSONObject object = json.getJSONObject("installCalendarDays");
                if (object != null) {
                    // The raw inner map is stored as it is; loadInstallDays later looks up each
                    // node id in it and casts the value to an array.
                    Map map = object.getInnerMap();
                    if (map != null) {
                        ((OrderModifyModel) interactor.state).setInstallCalendarMap(map);
                    }
                }
            }
            if (json == null) {
                return;
            }
            JDJSONArray calendars = json.getJSONArray("calendarDays");
            //取日期列表
            if (calendars != null && calendars.size() > 0) {
                ((OrderModifyModel) interactor.state).setCalendarDays(interactor.parseCalendarDays(calendars));
            }

            // This is set before getLastAreaNames below; if lastAreas ends up null,
            // getLastAreaNames returns null and the town names become null.
            interactor.lastAreas = json.getJSONArray("areaInfo");
            ((OrderModifyModel) interactor.state).sendPay = json.optString("sendpay");

            ((OrderModifyModel) interactor.state).setTownNames(interactor.getLastAreaNames());
            interactor.postEvent(new ModifyOrderEvent("GET_ORDER_EDIT_ORDER_CALENDAR_LIST"));
        }
    }


}
