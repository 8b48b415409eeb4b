/*
 * Network callback that loads the fourth-level area list for a chosen third-level id. onReady
 * sends the id. onEnd parses the body into FourAddressListInfo. On business code "0" it stores the
 * list, updates the address held in the interactor's state, and posts a success or an empty event.
 * A parse failure, any other business code or a transport error only goes to the error reporter,
 * and no event is posted.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.modifyorder.bean.Address;
import com.jd.lib.ordercenter.modifyorder.bean.EditBaseOrderDto;
import com.jd.lib.ordercenter.modifyorder.bean.FourAddressListInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;

/**
 * 网络回调
 *
 */
final class FourAddressListener implements HttpGroup.OnCommonListener {

    private final ModifyOrderInteractor interactor;

    /**
     * Third-level id sent as thirdAddrId and, on success, written into address.countryId.
     */
    private final int thirdAddressId;

    FourAddressListener(ModifyOrderInteractor interactor, int thirdAddressId) {
        this.interactor = interactor;
        this.thirdAddressId = thirdAddressId;
    }

    @Override
    public final void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        httpSettingParams.putJsonParam("thirdAddrId", thirdAddressId);
    }

    @Override
    public final void onEnd(HttpResponse httpResponse) {
        // A null response is ignored silently: nothing is reported and no event is posted.
        if (null != httpResponse) {

            MtaReporter reporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
            // With no registered parser, info stays null and the code takes the same path as a
            // body that could not be parsed.
            FourAddressListInfo info = (jsonParser != null) ? jsonParser.fromJson(jsonObject.toString(), FourAddressListInfo.class) : null;
            if(info == null){
                if(reporter != null){
                    reporter.reportError(NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed));
                }
                return;
            }
            if (TextUtils.equals("0", info.businessCode)) {
                EditBaseOrderDto editBaseOrderDto =
                        interactor.getState().getEditOrderInfo().editBaseOrderDto;
                // When editBaseOrderDto or its addressInfo is missing, a success code changes
                // nothing and posts no event.
                if (editBaseOrderDto != null && editBaseOrderDto.addressInfo != null) {
                    Address address = editBaseOrderDto.addressInfo.address;
                    if (info.areaList != null && info.areaList.size() > 0) {
                        editBaseOrderDto.addressInfo.fourthAddressList = info.areaList;
                        if (address != null) {
                            address.countryId = thirdAddressId;
                            // The first area becomes the default town; e.g. areaList [A with id 7,
                            // B with id 9] sets townId to 7 and townName to A's name.
                            OrderModifyArea area = info.areaList.get(0);
                            if (area != null) {
                                address.townId = area.id;
                                address.townName = area.name;
                            }
                            // The success event is posted only when address exists, though
                            // fourthAddressList has already been replaced either way.
                            interactor.postEvent(new ModifyOrderEvent("GET_FOUR_ADDRESS_BY_THIRD_ID_SUCCESS"));
                        }
                    } else {
                        // An empty list replaces the old one, and the town is reset to id 0 with
                        // an empty name, so no town from the earlier list stays on the address.
                        editBaseOrderDto.addressInfo.fourthAddressList = new ArrayList<>();
                        if (address != null) {
                            address.countryId = thirdAddressId;
                            address.townId = 0;
                            address.townName = "";
                            interactor.postEvent(new ModifyOrderEvent("GET_FOUR_ADDRESS_BY_THIRD_ID_EMPTY"));
                        }
                    }
                }
            }else{// businessCode !=0
                // The server's message is preferred; the fixed string resource is the fallback
                // when that message is null or empty.
                if(!TextUtils.isEmpty(info.businessMsg)){
                    if(reporter!=null){
                        reporter.reportError(info.businessMsg);
                    }
                }else{
                    if(reporter!=null){
                        reporter.reportError(NetworkUtils.getString( R.string.lib_order_center_always_buy_delete_failed));
                    }
                }
            }

        }
    }

    @Override
    public final void onError(HttpError httpError) {
        // Transport errors only report the fixed string; the state is left as it is and no event
        // is posted.
        MtaReporter reporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
        if(reporter!=null){
            reporter.reportError(NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed));
        }
    }

}
