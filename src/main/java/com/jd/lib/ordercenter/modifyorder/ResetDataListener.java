/*
 * Network callback that re-queries order data for a new set of county, town and site ids. onReady
 * sends the order id, the province and city from the given address, and the three ids passed in.
 * onEnd parses ResetData. On business code "0" with a calendar, it stores the calendar and tip
 * text in state and posts GET_ORDER_EDIT_SELF_PICK_UPDATE carrying the site id. Every other parsed
 * outcome posts GET_ORDER_MODIFY_UPDATE_FAILE. A parse failure or a non-zero code is also sent to
 * the error reporter, while onError only reports.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.modifyorder.bean.Address;
import com.jd.lib.ordercenter.modifyorder.bean.ResetData;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ResetDataListener implements HttpGroup.OnCommonListener {

    private final ModifyOrderInteractor interactor;

    /**
     * Only privinceId and cityId are read from this address; county, town and site come from the
     * separate fields.
     */
    private final Address address;

    private final int countryId;

    private final int townId;
    private final int siteId;

    ResetDataListener(ModifyOrderInteractor interactor, Address address, int countryId, int townId, int siteId) {
        this.interactor = interactor;
        this.address = address;
        this.countryId = countryId;
        this.townId = townId;
        this.siteId = siteId;
    }

    @Override
    public final void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        httpSettingParams.putJsonParam("orderId", interactor.state.orderId);
        httpSettingParams.putJsonParam("privinceId", address.privinceId);
        httpSettingParams.putJsonParam("cityId", address.cityId);
        httpSettingParams.putJsonParam("countryId", countryId);
        httpSettingParams.putJsonParam("townId", townId);
        httpSettingParams.putJsonParam("siteId", siteId);
    }

    @Override
    public final void onEnd(HttpResponse httpResponse) {
        // A null response posts nothing and reports nothing.
        if (null != httpResponse) {

            MtaReporter reporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
            ResetData data = (jsonParser != null) ? jsonParser.fromJson(jsonObject.toString(), ResetData.class) : null;
            if (data == null) {
                interactor.postEvent(new ModifyOrderEvent("GET_ORDER_MODIFY_UPDATE_FAILE"));
                if(reporter!=null){
                    reporter.reportError(NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed));
                }
                return;
            }
            if (TextUtils.equals("0", data.businessCode)) {
                // The calendar and tip are stored even when the calendar is null; only a non-null
                // calendar counts as success.
                interactor.state.editAddrCalendar = data.editAddrCalendarDto;
                interactor.getState().editTipBelow = data.orderEditTipBelow;
                if (interactor.state.editAddrCalendar != null) {
                    // The site id is sent as a string parameter; e.g. site 0 becomes "0".
                    interactor.postEvent(new ModifyOrderEvent("GET_ORDER_EDIT_SELF_PICK_UPDATE", "" + siteId));
                    return;
                }
            }else{
                if(!TextUtils.isEmpty(data.businessMsg)){
                    if(reporter!=null){
                        reporter.reportError(data.businessMsg);
                    }
                }else{
                    if(reporter!=null){
                        reporter.reportError(NetworkUtils.getString( R.string.lib_order_center_always_buy_delete_failed));
                    }
                }
            }
            // Reached both for a zero code with no calendar and for non-zero codes, so both post
            // the failure event.
            interactor.postEvent(new ModifyOrderEvent("GET_ORDER_MODIFY_UPDATE_FAILE"));
        }

    }

    @Override
    public final void onError(HttpError httpError) {
        // Transport errors only report; unlike the parse and business failures, no failure event
        // is posted.
        MtaReporter reporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
        if(reporter!=null){
            reporter.reportError(NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed));
        }
    }

}
