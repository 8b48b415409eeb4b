/*
 * Starts the two network actions of the always-buy list. Loading goes through a task created once
 * and reused, which gets the interactor's AlwaysBuyState to read from and fill. Deleting sends a
 * named request whose outcome a DeleteAlwaysBuyListener turns into events.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.interactor;

import android.content.Context;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.AlwaysBuyState;
import com.jd.lib.ordercenter.mygoodsorderlist.param.NewAlwaysBuyParam;
import com.jd.lib.ordercenter.request.AlwaysBuyRequest;
import com.jd.lib.ordercenter.request.AlwaysBuyTask;
import com.weltetia.cleanmvp.engine.BaseState;

public final class AlwaysBuyInteractor extends BaseOrderInteractor {

    private AlwaysBuyRequest alwaysBuyLoader;

    public AlwaysBuyInteractor(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseState createState() {
        return new AlwaysBuyState();
    }

    public void loadAlwaysBuy() {
        if (alwaysBuyLoader == null) {
            alwaysBuyLoader = new AlwaysBuyTask();
        }
        NewAlwaysBuyParam param = new NewAlwaysBuyParam();
        // The entrance type and the state object both come from getCurrentState(), so the current
        // state must be the AlwaysBuyState that createState() supplies, or these casts throw
        // ClassCastException.
        param.fromPage = ((AlwaysBuyState)getCurrentState()).entranceType;
        param.mState = (AlwaysBuyState) getCurrentState();
        alwaysBuyLoader.execute(param);
    }

    public void deleteAlwaysBuy(String wareId) {
        // prepareRequest() runs before each send. The listener puts wareId into the request body
        // in its onReady callback.
        prepareRequest();
        sendRequest("newPurchaseWareDelete", false, false, new DeleteAlwaysBuyListener(this, wareId));
    }
}
