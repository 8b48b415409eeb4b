/*
 * Sends the self-pick list request with the caller's JSON parameters. SelfPickListener stores the
 * parsed reply in the SelfPickModel created here and posts an event that SelfPickPresenter
 * handles.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import android.content.Context;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.myorderdetail.model.state.SelfPickModel;
import com.weltetia.cleanmvp.engine.BaseState;

import org.json.JSONObject;

public final class SelfPickInteractor extends BaseOrderInteractor {
    @Override
    protected final BaseState createState() {
        // SelfPickListener and SelfPickPresenter both cast getState() to SelfPickModel, so this
        // must keep returning that type.
        return new SelfPickModel();
    }

    public SelfPickInteractor(Context context) {
        super(context);
    }

    public final void getSelfPickList(JSONObject selfPickReqParam) {
        this.prepareRequest();
        this.sendRequest("getSelfpickList", true, true, selfPickReqParam, new SelfPickListener(this));
    }
}
