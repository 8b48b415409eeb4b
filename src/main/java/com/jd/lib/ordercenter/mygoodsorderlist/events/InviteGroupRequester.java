/*
 * Builds one asynchronous request that asks the order host to create a group-purchase invite for
 * an order. requestInviteGroup puts the orderId and businessType into an HttpSetting as JSON
 * parameters and attaches an InviteRequestListener holding the caller's callback, the registry's
 * MtaReporter and the activity. It then queues the setting on the activity's async pool, so the
 * outcome arrives later through that listener.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.listener.ShareFriendListener;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 拼团请求
 */
public final class InviteGroupRequester {

    /**
     * 邀请拼团
     *
     * @param activity      页面
     * @param orderId       订单id
     * @param businessType  业务类型
     * @param callback      请求回调
     */
    public static void requestInviteGroup(BaseActivity activity, String orderId, String businessType, ShareFriendListener callback) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setHost(OrderHelper.getOrderHost());
        httpSetting.setFunctionId("inviteGroupPurchase");
        httpSetting.putJsonParam("orderId", orderId);
        httpSetting.putJsonParam("businessType", businessType);
        httpSetting.setEffect(1);
        httpSetting.setOnTouchEvent(true);
        // The reporter may be null; the listener checks it before each use.
        MtaReporter toaster = DelegatingModuleRegistry.getInstance().getMtaReporter();
        httpSetting.setListener(new InviteRequestListener(callback, toaster, activity));
        activity.getHttpGroupaAsynPool().add(httpSetting);
    }

}
