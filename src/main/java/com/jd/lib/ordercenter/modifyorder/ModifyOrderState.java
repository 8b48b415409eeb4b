package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.modifyorder.bean.CommitResult;
import com.jd.lib.ordercenter.modifyorder.bean.EditAddrCalendarDto;
import com.jd.lib.ordercenter.modifyorder.bean.EditOrderInfoNew;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * Mutable state shared by the interactor and its network callbacks; clearState leaves every field
 * as it is.
 */
public final class ModifyOrderState extends BaseState {

    public int type;

    public String orderId;
    //为"1"时提交后上报自动改价结果埋点
    public String isPrePay;

    //小助手提示文案
    public String editTipBelow;

    //地址变更后返回的日历信息
    public EditAddrCalendarDto editAddrCalendar;

    //编辑的信息
    public EditOrderInfoNew editOrderInfo;

    //风险信息是否加密，默认"0"
    public String isRiskInfoEncrypt = "0";

    //提交结果
    public CommitResult commitResult;

    public ModifyOrderState() {
    }

    @Override
    public void clearState(int target) {

    }

    /**
     * Created on first access, so callers never get null, even before the edit info has loaded.
     */
    public EditOrderInfoNew getEditOrderInfo() {
        if (editOrderInfo == null) {
            editOrderInfo = new EditOrderInfoNew();
        }
        return editOrderInfo;
    }
}
