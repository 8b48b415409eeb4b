/*
 * Connects a SelfPickView to a SelfPickInteractor. On the main thread it reacts to
 * "self_pick_sucess" by handing the model's selfPickData to the view, and ignores
 * "self_pick_error" and every other event type.
 */
package com.jd.lib.ordercenter.myorderdetail.presenter;

import android.content.Context;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderPresenter;
import com.jd.lib.ordercenter.myorderdetail.interactor.SelfPickInteractor;
import com.jd.lib.ordercenter.myorderdetail.model.state.SelfPickModel;
import com.jd.lib.ordercenter.myorderdetail.view.order.NullSelfPickView;
import com.jd.lib.ordercenter.myorderdetail.view.order.SelfPickView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public final class SelfPickPresenter extends BaseOrderPresenter {
    @Override
    protected final BaseOrderInteractor createInteractor() {
        return new SelfPickInteractor(this.context);
    }

    protected final IBaseUI createNullObject() {
        return new NullSelfPickView();
    }

    public SelfPickPresenter(Context ui) {
        super(ui);
    }

    public final void onEvent(BaseEvent baseEvent) {
    }

    public final void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case "self_pick_sucess":
                ((SelfPickView)this.getUI()).showSelfPickData(this.getSelfPickModel().selfPickData);
                break;
            case "self_pick_error":
            default:
                break;
        }

    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * SelfPickInteractor.createState makes the interactor's state a SelfPickModel, and
     * SelfPickListener writes selfPickData into it before posting the success event.
     */
    public final SelfPickModel getSelfPickModel() {
        return (SelfPickModel)((SelfPickInteractor)this.interactor).getState();
    }
}
