/*
 * Handles the reply to an edit-info request for one order. onReady adds the order id to the
 * request. onEnd copies the reply into the interactor's OrderModifyModel and then posts
 * ORDER_MODIFY_GET_EDIT_INFO, which OrderModifyPresenter answers by binding the view from that
 * same model. The risk-encryption flag, length limits, pick site, areas and calendars stored here
 * are read later by the presenter when it builds a submit. onError does nothing, so no event
 * follows a failed request.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.EditInfo;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.core.model.PickSiteInfo;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.OrderModifyModel;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class OrderEditInfoListener implements HttpGroup.OnCommonListener {
    final OrderModifyInteractor interactor;
    final String orderId;

    OrderEditInfoListener(OrderModifyInteractor interactor, String orderId) {
        this.interactor = interactor;
        this.orderId = orderId;
    }

    public final void onReady(HttpGroup.HttpSettingParams params) {
        params.putJsonParam("orderId", this.orderId);
    }

    public final void onEnd(HttpResponse response) {
        if (response != null) {
            JDJSONObject jsonObject = response.getFastJsonObject();
            if (Log.D) Log.d("OrderModifyInteractor", "getOrderEditInfo jsonObject -->> " + jsonObject);
            JDJSONObject orderEditInfo = jsonObject.getJSONObject("orderEditInfo");
            ((OrderModifyModel)this.interactor.model).isRiskInfoEncrypt = jsonObject.optString("isRiskInfoEncrypt");
            // Everything below, including the event, runs only when the reply carries
            // orderEditInfo. Without it the model keeps its earlier values and the view gets no
            // refresh.
            if (orderEditInfo != null) {
                EditInfo editInfo = new EditInfo(orderEditInfo, ((OrderModifyModel)this.interactor.model).isRiskInfoEncrypt);
                ((OrderModifyModel)this.interactor.model).setEditInfo(editInfo);
                ((OrderModifyModel)this.interactor.model).setCanEdit(orderEditInfo.optBoolean("canEditArea"));
                ((OrderModifyModel)this.interactor.model).setCanEditCalendar(orderEditInfo.optBoolean("canEditCalendar"));
                ((OrderModifyModel)this.interactor.model).setOriginalCalendar(new MyPromiseDay(orderEditInfo.getJSONObject("originalCalendar")));
                JDJSONObject installCalendar = orderEditInfo.getJSONObject("originalInstallCalendar");
                // The install calendar and pick site are optional; when absent, the model keeps
                // whatever it already held.
                if (installCalendar != null) {
                    ((OrderModifyModel)this.interactor.model).setOriginalInstallCalendar(new MyPromiseDay(installCalendar));
                }

                ((OrderModifyModel)this.interactor.model).setNameModifyLenLimit(jsonObject.optString("nameModifyLenLimit"));
                ((OrderModifyModel)this.interactor.model).setPhoneModifyLenLimit(jsonObject.optString("phoneModifyLenLimit"));
                ((OrderModifyModel)this.interactor.model).setAddModifyLenLimit(jsonObject.optString("addModifyLenLimit"));
                if (orderEditInfo.getJSONObject("pickSiteInfo") != null) {
                   ((OrderModifyModel)this.interactor.model).setPickSiteInfo(new PickSiteInfo(orderEditInfo.getJSONObject("pickSiteInfo")));
                }

                if (orderEditInfo.getJSONObject("cascadeArea") != null) {
                    this.interactor.parseAreas(orderEditInfo.getJSONObject("cascadeArea"));
                }

                // Areas and calendars are parsed before the event is posted, so the presenter's
                // handler finds the model complete.
                OrderModifyInteractor.parseReserveCalendars(this.interactor, orderEditInfo);
                OrderModifyInteractor.parseInstallCalendars(this.interactor, orderEditInfo);
                this.interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_GET_EDIT_INFO"));
            }

        }
    }

    public final void onError(HttpError erro) {
    }
}
