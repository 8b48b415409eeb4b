/*
 * Handles the callbacks of the ware-delete request. onReady puts the ware id into the request's
 * JSON parameters, then onEnd or onError posts an OrderListEvent through the owning interactor
 * saying whether the delete worked. A success event carries the ware id in its bundle, and every
 * failure event carries a string resource id under "Delete_Fail_Msg".
 */
package com.jd.lib.ordercenter.mygoodsorderlist.interactor;

import android.os.Bundle;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.mygoodsorderlist.events.OrderListEvent;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class DeleteAlwaysBuyListener implements HttpGroup.OnCommonListener {
    final AlwaysBuyInteractor interactor;
    final String wareId;

    DeleteAlwaysBuyListener(AlwaysBuyInteractor interactor, String wareId) {
        this.interactor = interactor;
        this.wareId = wareId;
    }

    public void onEnd(HttpResponse httpResponse) {
        // Success needs a non-null response whose JSON has deleteResult set to true. A null
        // response or a false flag falls through to the failure event below.
        if (httpResponse != null && httpResponse.getFastJsonObject().optBoolean("deleteResult")) {
            OrderListEvent event = new OrderListEvent("Delete_Always_Ware_Suc");
            Bundle bundle = new Bundle();
            bundle.putString("wareId", this.wareId);
            event.setBundle(bundle);
            this.interactor.postEvent(event);
            return;
        }
        OrderListEvent failEvent = new OrderListEvent("Delete_Always_Ware_Fail");
        Bundle bundle2 = new Bundle();
        // A rejected delete uses the ..._delete_fail string, while a transport error in onError
        // uses ..._delete_failed, so the two kinds of failure can show different text.
        bundle2.putInt("Delete_Fail_Msg", R.string.lib_order_center_always_buy_delete_fail);
        failEvent.setBundle(bundle2);
        this.interactor.postEvent(failEvent);
    }

    public void onError(HttpError httpError) {
        OrderListEvent event = new OrderListEvent("Delete_Always_Ware_Fail");
        Bundle bundle = new Bundle();
        bundle.putInt("Delete_Fail_Msg", R.string.lib_order_center_always_buy_delete_failed);
        event.setBundle(bundle);
        this.interactor.postEvent(event);
    }

    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        // Runs before the request is sent, so the server receives the same wareId that a success
        // event later reports back.
        httpSettingParams.putJsonParam("wareId", this.wareId);
    }
}
