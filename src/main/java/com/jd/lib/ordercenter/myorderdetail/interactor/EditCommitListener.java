/*
 * Turns the commit outcome into a single ModifyOrderEvent. A response yields
 * ORDER_MODIFY_EDIT_COMMIT, carrying the server text and the success flag under "flag" in a
 * bundle. A null response or a transport error both yield ORDER_MODIFY_EDIT_COMMIT_ON_ERROR.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import android.os.Bundle;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderEvent;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/*提交修改返回*/
final class EditCommitListener implements HttpGroup.OnCommonListener {
    final OrderModifyInteractor interactor;

    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    EditCommitListener(OrderModifyInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse != null) {
            JDJSONObject json = httpResponse.getFastJsonObject();
            // Success is decided by the server's isCommitSuccess field, not by the response
            // arriving, so receivers must check the flag.
            boolean commitFlag = json.optBoolean("isCommitSuccess");
            String text = json.optString("text");
            ModifyOrderEvent ok = new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT", text);
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", commitFlag);
            ok.setBundle(bundle);
            interactor.postEvent(ok);
        } else {
            interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT_ON_ERROR"));
        }
    }

    /**
     * This posts the same event as a null response, so receivers handle both failures alike.
     */
    @Override
    public void onError(HttpError httpError) {
        interactor.postEvent(new ModifyOrderEvent("ORDER_MODIFY_EDIT_COMMIT_ON_ERROR"));

    }

}
