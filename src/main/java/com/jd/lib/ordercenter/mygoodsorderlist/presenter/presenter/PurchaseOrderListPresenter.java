/*
 * Holds the purchase list page's current tab settings: functionId, state and the source type
 * worked out from functionId. It sends config requests keyed by functionId, through a one-off
 * action per call. getPurchaseOrderList shows progress and then hands the tabs or an error page to
 * the UI; getConfigMessage only toggles the search button. Analytics events take their label from
 * functionId and state, so set those before reporting.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jd.lib.ordercenter.action.AbstractGetConfigMsgAction;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.mta.OrderMtaUtils;
import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfigMsgEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.mta.OrderListMta;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetConfigmsgParam;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.IMyOrderListUI;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;

/**
 * 采购订单列表页的 presenter：从 intent 取起始 tab 的状态（extra "state"），请求配置
 * （tab 列表、是否显示搜索），记录当前 tab 的 functionId/state，并上报页面埋点。
 */
public final class PurchaseOrderListPresenter extends BasePresenter<IMyOrderListUI> {
    private final BaseActivity activity;
    /**
     * The default location for config requests, used until setFunctionId supplies a non-empty
     * value.
     */
    private String functionId = "tobSznpOrderList";
    private String state = "";
    /**
     * Read from the intent once and never changed. A null intent or a missing extra gives "".
     */
    private final String stateId;
    /**
     * Cached copy of getSourceType, 0 until setSourceType is called. Call it again after
     * setFunctionId, or the click and tab events report the old source.
     */
    private int sourceType;
    private long currentTime;
    private String testId = "";
    private final OrderListMta orderListMta = new OrderListMta();

    public PurchaseOrderListPresenter(Intent intent, BaseActivity activity) {
        this.activity = activity;
        stateId = intent == null ? "" : NetworkUtils.getStringExtra(intent, "state", "");
    }

    @Override
    protected final IBaseUI createNullObject() {
        return new NullMyOrderListUI();
    }

    public final String getStateId() {
        return stateId;
    }

    public final void setFunctionId(String functionId) {
        // A null or empty id is ignored, so functionId is never empty.
        if (!TextUtils.isEmpty(functionId)) {
            this.functionId = functionId;
        }
    }

    public final String getFunctionId() {
        return functionId;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setCurrentTime(long time) {
        currentTime = time;
    }

    public final void setSourceType() {
        sourceType = getSourceType();
    }

    /**
     * Recomputed from functionId on every call, unlike getNoticeSource, which returns the cached
     * value.
     */
    public final int getSourceType() {
        return PersonalOrderUtil.fromWhichPage(functionId);
    }

    public final int getNoticeSource() {
        return sourceType;
    }

    public final String getMtaTitle() {
        return OrderMtaUtils.getTableName(functionId);
    }

    public final String getTestId() {
        return testId;
    }

    /**
     * 配置接口：是否显示搜索入口
     */
    public final void getConfigMessage() {
        requestConfig(false);
    }

    /**
     * 配置接口：采购订单的 tab 列表，没有 tab 或请求失败时显示错误页
     */
    public final void getPurchaseOrderList() {
        getUI().showProgress();
        requestConfig(true);
    }

    /**
     * forTabs picks what the response drives: the tab list with progress and error handling, or
     * just the search button's visibility.
     */
    private void requestConfig(final boolean forTabs) {
        GetConfigmsgParam param = new GetConfigmsgParam();
        param.setActivity(activity);
        // The current functionId goes in as the request location, so switch tabs before
        // requesting.
        param.setLocation(functionId);
        AbstractGetConfigMsgAction action = new AbstractGetConfigMsgAction() {
            @Override
            public void doRequest(GetConfigmsgParam requestParam) {
                // The callback is installed before getData, so it is in place for the response.
                setCommandCallBack(new CommandCallBack<ConfigMsgEntity>() {
                    @Override
                    public void executeCommand(ConfigMsgEntity entity) {
                        // A null entity or any result code other than 3 counts as failure.
                        boolean ok = entity != null && entity.getResultCode() == 3;
                        if (forTabs) {
                            // Progress is hidden before either outcome, so the spinner from
                            // getPurchaseOrderList never stays up.
                            getUI().hideProgress();
                            // Success without any tabs still shows the error page.
                            if (ok && entity.orderTabs != null && !entity.orderTabs.isEmpty()) {
                                getUI().initFragment(entity.orderTabs);
                            } else {
                                getUI().showError();
                            }
                        } else {
                            // On failure the search button is hidden, for example
                            // showSearchBtn(false) for a null entity.
                            getUI().showSearchBtn(ok && entity.showOrderSearch);
                        }
                    }
                });
                getData(requestParam);
            }

            @Override
            public void cancleIO() {
            }

            @Override
            public void parseEncFiled(ConfigMsgEntity entity) {
            }
        };
        action.doRequest(param);
    }

    public final void clickSearchMta(Context context) {
        MtaStats.sendClickWithLabel(context, sourceType, "OrderList_OrderSearch", getMtaTitle());
    }

    public final void clickSwitchTableMta(Context context) {
        // The label is title + "_" + state: title "T" with state "2" gives "T_2". An unset state
        // gives "T_".
        orderListMta.orderTypeTabPvMta(context, sourceType, getMtaTitle() + "_" + state);
    }

    /**
     * Lets empty-page exposures report again after this point.
     */
    public final void clearMta() {
        orderListMta.clearExpoEvents();
    }
}
