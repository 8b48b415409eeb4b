/*
 * Creates a ModifyOrderState through createState and, in fetchEditInfo, packs that state into an
 * OrderEditInfoNewParam and runs an EditOrderInfoTask. orderId and isPrePay are copied from the
 * state when the request starts, so they must already hold the wanted values before fetchEditInfo
 * is called.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.content.Context;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.modifyorder.bean.OrderEditInfoNewParam;
import com.jd.lib.ordercenter.request.EditOrderInfoRequest;
import com.jd.lib.ordercenter.request.EditOrderInfoTask;
import com.weltetia.common.BaseActivity;

/**
 * Owns the page state and starts the request that loads the editable order information.
 */
public final class ModifyOrderInteractor extends BaseOrderInteractor<ModifyOrderState> {

    //上下文
    Context context;

    @Override
    protected final ModifyOrderState createState() {
        return new ModifyOrderState();
    }

    /**
     * The context is passed to the base class and also kept here, so fetchEditInfo can check
     * whether it is a BaseActivity.
     */
    public ModifyOrderInteractor(Context context) {
        super(context);
        this.context = context;
    }

    public final void fetchEditInfo() {
        EditOrderInfoRequest request = new EditOrderInfoTask();
        OrderEditInfoNewParam param = new OrderEditInfoNewParam();
        // The activity is attached only when the context is a BaseActivity; other contexts send
        // the request without it.
        if (context != null && context instanceof BaseActivity) {
            param.setActivity((BaseActivity) context);
        }
        // The request receives the state object itself, plus orderId and isPrePay read from it at
        // this moment.
        param.setState(getState());
        param.setOrderId(getState().orderId);
        param.isPrePay = getState().isPrePay;
        // The request is only started here; this method returns nothing and reads no result.
        request.execute(param);
    }

}
