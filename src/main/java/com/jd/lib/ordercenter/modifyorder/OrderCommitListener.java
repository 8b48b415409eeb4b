/*
 * Network callback for submitting the edited order. onReady serialises the user, address and
 * calendar DTOs captured at construction into JSON params, together with the order id and flags
 * read from the interactor's state. onEnd parses the body into CommitResult, stores it in the
 * state, may send an exposure stat, and then posts either ORDER_MODIFY_EDIT_COMMIT or
 * ORDER_MODIFY_EDIT_COMMIT_ON_ERROR. onError and every failure path post the error event.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.modifyorder.bean.CommitResult;
import com.jd.lib.ordercenter.modifyorder.bean.SendAdderssInfo;
import com.jd.lib.ordercenter.modifyorder.bean.SendCalendar;
import com.jd.lib.ordercenter.modifyorder.bean.UserInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 提交时的网络回调
 *
 */
final class OrderCommitListener implements HttpGroup.OnCommonListener {

    private final ModifyOrderInteractor interactor;

    private final UserInfo userInfo;

    private final SendAdderssInfo addressInfo;

    private final SendCalendar calendar;

    OrderCommitListener(ModifyOrderInteractor interactor, UserInfo userInfo, SendAdderssInfo addressInfo, SendCalendar calendar) {
        this.interactor = interactor;
        this.userInfo = userInfo;
        this.addressInfo = addressInfo;
        this.calendar = calendar;
    }

    @Override
    public final void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        httpSettingParams.putJsonParam("orderId", interactor.state.orderId);
        // The three DTOs are sent as JSON strings nested inside the request's JSON params, not as
        // nested objects.
        httpSettingParams.putJsonParam("userInfoDto", JDJSONObject.toJSONString(userInfo));
        httpSettingParams.putJsonParam("addressInfoDto", JDJSONObject.toJSONString(addressInfo));
        httpSettingParams.putJsonParam("calendarDto", JDJSONObject.toJSONString(calendar));
        httpSettingParams.putJsonParam("isRiskInfoEncrypt", interactor.state.isRiskInfoEncrypt);
        httpSettingParams.putJsonParam("isPrePay",interactor.state.isPrePay);
    }

    @Override
    public final void onEnd(HttpResponse httpResponse) {
        // A missing response or state posts the error event with no message.
        if (null == httpResponse || null == interactor.state) {
            interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT_ON_ERROR"));
            return;
        }
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
        // The result is written into the shared state before any event is posted, so event
        // handlers already see it; a missing parser leaves it null, which leads to the failure
        // branch below.
        interactor.state.commitResult = (jsonParser != null) ? jsonParser.fromJson(jsonObject.toString(), CommitResult.class) : null;

        // When the body cannot be parsed, the commit counts as a failure.
        if (null == interactor.state.commitResult) {
            //the result is invalid
            interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT_ON_ERROR"));
            return;
        }
        // Runs only when isPrePay is exactly "1", and before the result event. The stat label
        // joins type, orderId, editType and the outcome with underscores; e.g. type 2, orderId
        // "123", editType 1 and a successful commit give "2_123_1_1".
        if (TextUtils.equals(interactor.state.isPrePay,"1")){
            StringBuilder labelBuilder = new StringBuilder();
            labelBuilder.append(interactor.state.type).append("_").
                    append(interactor.state.orderId).append("_").append("" + interactor.state.getEditOrderInfo().editType)
                    .append("_").append(interactor.state.commitResult.isCommitSuccess? "1" : "0");
            String controlIndex = labelBuilder.toString();
            MtaStats.sendExposureWithLabel(interactor.context, 16, "OrderdetailEdit_EditResultAuto", controlIndex);
        }
        if (interactor.state.commitResult.isCommitSuccess) {
            interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT"));
        } else {
            // On a rejected commit the server's text travels as the event parameter, unlike the
            // other error paths.
            interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT_ON_ERROR", interactor.state.commitResult.text));
        }
    }

    @Override
    public final void onError(HttpError httpError) {
        // Transport errors post the error event with no message.
        interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT_ON_ERROR"));
    }

}
