/*
 * Drives the order list screen's network loads: the order list, the configuration message, the
 * bubble check, the filter list and the UI switch. Each load creates its task on first use and
 * reuses it afterwards. It also builds or refreshes a parameter object. Apart from the UI switch,
 * the parameter is given the shared OrderListState, so results land in one state object that the
 * screen reads through getState(). The order list, config message and UI switch parameters are
 * kept between calls and refreshed in place, while the bubble and filter parameters are built
 * fresh every time.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.interactor;

import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.request.CheckListBubbleRequest;
import com.jd.lib.ordercenter.request.ConfigMsgTask;
import com.jd.lib.ordercenter.request.FilterOrderRequest;
import com.jd.lib.ordercenter.request.OrderFilterTask;
import com.jd.lib.ordercenter.request.OrderListTask;
import com.jd.lib.ordercenter.request.UiSwitchRequest;
import com.jd.lib.ordercenter.request.UiSwitchTask;
import com.jd.lib.ordercenter.mygoodsorderlist.param.CheckListBubbleParam;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetConfigmsgParam;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderFilterListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.param.UiSwitchParam;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;

public final class OrderListInteractor extends BaseInteractor {

    private BaseActivity activity;
    /**
     * Shared with the tasks through setOrderState. It is created here, and getState() rebuilds it
     * only if it has become null.
     */
    private OrderListState engineState = new OrderListState();

    private GetOrderListParam orderListParam;
    private OrderListTask orderListLoader;

    private GetConfigmsgParam configMsgParam;
    private ConfigMsgTask configMsgLoader;

    private CheckListBubbleRequest bubbleLoader;

    private FilterOrderRequest filterListLoader;

    private UiSwitchParam uiSwitchParam;
    private UiSwitchRequest uiSwitchLoader;

    public OrderListInteractor(BaseActivity mActivity){
        this.activity = mActivity;
    }

    public OrderListState getState() {
        if(engineState == null){
            engineState = new OrderListState();
        }
        return engineState;
    }

    /**
     * Every call asks for the first page of ten items. The kept parameter is reset rather than
     * recreated, so the activity set on the first call stays.
     */
    public void loadOrderList(String functionId) {
        if(orderListParam == null){
            orderListParam = new GetOrderListParam(1, 10);
            orderListParam.setActivity(activity);
        }else{
            // page and pagesize are strings here, while the first call passes the ints 1 and 10 to
            // the constructor.
            orderListParam.page = "1";
            orderListParam.pagesize = "10";
        }
        orderListParam.setFunctionId(functionId);
        // The pass value of the last loaded model, if there is one, goes back with the next
        // request. Before the first load the model is null and no pass is set, so a kept parameter
        // keeps whatever pass it already holds.
        if (getState().orderListModel != null) {
            orderListParam.setPass(getState().orderListModel.pass);
        }
        // getState() above has already recreated the field if it was null, so the field is
        // non-null here.
        orderListParam.setOrderState(engineState);
        if (orderListLoader == null) {
            orderListLoader = new OrderListTask();
        }
        orderListLoader.execute(orderListParam);
    }

    /**
     * Only the location changes between calls; the activity is set once, when the parameter is
     * first built.
     */
    public void loadConfigMsg(String location) {
        if(configMsgParam == null){
            configMsgParam = new GetConfigmsgParam();
            configMsgParam.setActivity(activity);
        }
        configMsgParam.setLocation(location);
        if (configMsgLoader == null) {
            configMsgLoader = new ConfigMsgTask();
        }
        configMsgParam.setOrderState(engineState);
        configMsgLoader.execute(configMsgParam);
    }

    public void loadBubble() {
        if (bubbleLoader == null) {
            bubbleLoader = new CheckListBubbleRequest();
        }
        CheckListBubbleParam param = new CheckListBubbleParam();
        param.setOrderState(engineState);
        bubbleLoader.execute(param);
    }

    public void loadFilterList() {
        if (filterListLoader == null) {
            filterListLoader = new OrderFilterTask();
        }
        GetOrderFilterListParam param = new GetOrderFilterListParam();
        param.setOrderState(engineState);
        filterListLoader.execute(param);
    }

    /**
     * Unlike the other loads, this one sets the activity on every call and sends the state's
     * current timestamp. It does not attach the state to the parameter.
     */
    public void loadUiSwitch() {
        if (uiSwitchParam == null){
            uiSwitchParam = new UiSwitchParam();
        }
        uiSwitchParam.setActivity(activity);
        uiSwitchParam.mCurrentTime = getState().getTimestamp();
        if (uiSwitchLoader == null) {
            uiSwitchLoader = new UiSwitchTask();
        }
        uiSwitchLoader.execute(uiSwitchParam);
    }

    /**
     * Both overrides do nothing, so the state, the cached tasks and the kept parameters all
     * survive a clear or cancel request.
     */
    @Override
    public void clearState(int clearMode) {

    }

    @Override
    public void cancleIO() {

    }
}
