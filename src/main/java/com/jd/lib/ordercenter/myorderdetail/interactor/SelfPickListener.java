/*
 * Turns the self-pick list reply into a SelfPickData on the interactor's SelfPickModel and posts
 * an OrderCancelEvent. It posts "self_pick_sucess" after any non-null reply, and "self_pick_error"
 * on a null reply or a network error. onReady adds nothing, since the interactor already passes
 * the request body to sendRequest.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPickData;
import com.jd.lib.ordercenter.myorderdetail.event.OrderCancelEvent;
import com.jd.lib.ordercenter.myorderdetail.model.state.SelfPickModel;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class SelfPickListener implements HttpGroup.OnCommonListener {
    final SelfPickInteractor interactor;

    SelfPickListener(SelfPickInteractor interactor) {
        this.interactor = interactor;
    }

    public final void onReady(HttpGroup.HttpSettingParams params) {
    }

    public final void onEnd(HttpResponse response) {
        if (response != null) {
            JDJSONObject jsonObject = response.getFastJsonObject();
            // With no parser registered, selfPickData is set to null but the success event is
            // still posted, so SelfPickPresenter hands null to the view.
            JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
            ((SelfPickModel)this.interactor.getState()).selfPickData = parser != null ? parser.fromJson(jsonObject.toString(), SelfPickData.class) : null;
            OrderCancelEvent event = new OrderCancelEvent("self_pick_sucess", "");
            this.interactor.postEvent(event);
        } else {
            this.interactor.postEvent(new OrderCancelEvent("self_pick_error"));
        }

    }

    public final void onError(HttpError erro) {
        this.interactor.postEvent(new OrderCancelEvent("self_pick_error"));
    }
}
