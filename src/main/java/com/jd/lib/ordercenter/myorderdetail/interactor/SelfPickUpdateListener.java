/*
 * Handles the self-pick update response. A non-empty errorMsg short-circuits into an error event
 * carrying that message. Otherwise the pick site, calendar days and area names are refreshed on
 * the shared OrderModifyModel before GET_ORDER_EDIT_SELF_PICK_UPDATE is posted. Transport errors
 * post nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.PickSiteInfo;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.OrderModifyModel;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class SelfPickUpdateListener implements HttpGroup.OnCommonListener {
    final OrderModifyInteractor interactor;

    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    SelfPickUpdateListener(OrderModifyInteractor interactor) {
        this.interactor = interactor;
    }

    public void onError(HttpError httpError) {

    }


    /*获取当前地址的自提站点信息*/

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse != null) {
            JDJSONObject json = httpResponse.getFastJsonObject();
            if (Log.D)
                Log.d("OrderModifyInteractor", "getsiteInfo -->>" + json);
            ((OrderModifyModel) interactor.state).errorMsg = json.optString("errorMsg");
            if (!TextUtils.isEmpty(((OrderModifyModel) interactor.state).errorMsg)) {
                ModifyOrderEvent pickSiteInfo = new ModifyOrderEvent("GET_ORDER_EDIT_SELF_PICK_UPDATE_ERROR");
                Bundle bundle = new Bundle();
                bundle.putSerializable("errorMsg", ((OrderModifyModel) interactor.state).errorMsg);
                pickSiteInfo.setBundle(bundle);
                interactor.postEvent(pickSiteInfo);
                // Returning here leaves the site, calendar and area data from the previous
                // response in place.
                return;
            }
            JDJSONObject inner = json.getJSONObject("siteInfo");
            // A missing siteInfo keeps the previous PickSiteInfo.
            if (inner != null) {
                //自提站点基本信息
                ((OrderModifyModel) interactor.state).setPickSiteInfo(new PickSiteInfo(inner));
            }
            //取日期列表
            JDJSONArray calendars = json.getJSONArray("calendarDays");
            // Empty or absent days keep the earlier calendar.
            if (calendars != null && calendars.size() > 0) {
                ((OrderModifyModel) interactor.state).setCalendarDays(interactor.parseCalendarDays(calendars));
            }


            // lastAreas is replaced before getLastAreaNames reads it; if it ends up null, the town
            // names become null.
            interactor.lastAreas = json.getJSONArray("areaInfo");
            ((OrderModifyModel) interactor.state).setTownNames(interactor.getLastAreaNames());
            interactor.postEvent(new ModifyOrderEvent("GET_ORDER_EDIT_SELF_PICK_UPDATE"));
        }
    }


}
