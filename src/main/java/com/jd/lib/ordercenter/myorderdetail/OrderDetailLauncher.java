/*
 * Static entry points for urging an order. urgeOrder sends the newOrderMessage query, and
 * UrgeResponseListener handles its response. openUrgeOrderPage starts MyOrderUrgeActivity with the
 * reply settings. The remaining methods show toasts and dialogs or send click statistics under
 * fixed page ids. Most of them first check that the activity is still valid and return quietly if
 * it is not.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.content.Intent;
import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * 催单入口：催单前置查询、催单页跳转、催单弹窗与埋点。
 * TitledCountInfo：title 订单号，content 商家 id，count 来源页（0 老详情，1 物流跟踪，2 列表，3 新详情）。
 */
public final class OrderDetailLauncher {

    /**
     * Page ids passed to MtaStats.sendClickWithLabel by the send helpers below: 10 for detail, 9
     * for follow, 0 for list.
     */
    private static final int PAGE_DETAIL = 10;
    private static final int PAGE_FOLLOW = 9;
    private static final int PAGE_LIST = 0;

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private OrderDetailLauncher() {
    }

    /**
     * POP 订单（SOP、SOPL）走商家催单
     */
    public static boolean isPopOrder(int orderType) {
        // True only for the two POP order types; every other type returns false.
        return orderType == OrderHelper.ORDER_TYPE_POP_SOP || orderType == OrderHelper.ORDER_TYPE_POP_SOPL;
    }

    /**
     * 催单模式即订单类型
     */
    public static boolean isPopUrgeMode(int mode) {
        // mode is compared with the same order type constants, so mode values must use order type
        // numbering.
        return isPopOrder(mode);
    }

    public static void launch(BaseActivity activity, TitledCountInfo info, int orderType, int orderStatusId) {
        // Passes its arguments unchanged to urgeOrder.
        urgeOrder(activity, info, orderType, orderStatusId);
    }

    /**
     * 催单前置查询，结果由 UrgeResponseListener 处理
     */
    public static void urgeOrder(BaseActivity activity, TitledCountInfo info, int orderType, int orderStatusId) {
        // No request is sent for an invalid activity or null info, and the caller gets no signal
        // in either case.
        if (!NetworkUtils.isActivityValid(activity) || info == null) {
            return;
        }
        OrderHttpSetting settings = new OrderHttpSetting();
        settings.setHost(OrderHelper.getHost());
        settings.setFunctionId("newOrderMessage");
        settings.setNotifyUser(true);
        settings.setUseFastJsonParser(true);
        settings.setEffect(1);
        // The listener receives the original arguments, so all handling after the query happens in
        // that listener.
        settings.setListener(new UrgeResponseListener(activity, info, orderType, orderStatusId));
        // The request is queued on the activity's asynchronous HTTP pool, so this method returns
        // before any response arrives.
        activity.getHttpGroupaAsynPool().add(settings);
    }

    public static void openUrgeOrderPage(BaseActivity activity, String orderId, String urgeRule, String telephone,
                                         boolean canMsgReply, boolean canPhoneReply, String phoneLenLimit, String msgLenLimit) {
        if (!NetworkUtils.isActivityValid(activity)) {
            return;
        }
        // The extra keys must match the names MyOrderUrgeActivity reads. Both length limits are
        // passed as strings, not numbers.
        Intent intent = new Intent(activity, MyOrderUrgeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("urgeRule", urgeRule);
        intent.putExtra("telephone", telephone);
        intent.putExtra("canMsgReply", canMsgReply);
        intent.putExtra("canPhoneReply", canPhoneReply);
        intent.putExtra("phoneLenLimit", phoneLenLimit);
        intent.putExtra("msgLenLimit", msgLenLimit);
        activity.startActivity(intent);
    }

    public static String getReminderFlagParam(int reminderFlag) {
        // Decimal text of the flag; for example, 3 becomes "3".
        return String.valueOf(reminderFlag);
    }

    public static void showToast(BaseActivity activity, String message) {
        // Nothing is shown for an invalid activity or for a null or empty message.
        if (NetworkUtils.isActivityValid(activity) && !TextUtils.isEmpty(message)) {
            ToastUtils.showToastInCenter(activity, (byte) 2, message, 0);
        }
    }

    public static void showMessage(BaseActivity activity, String message) {
        // Same behaviour as showToast.
        showToast(activity, message);
    }

    public static JDDialog createDialog(BaseActivity activity, String title, String message) {
        // Single-button dialog labelled with the lib_oc_i_know string and no click listener. It is
        // created here but not shown.
        return JDDialogFactory.getInstance().createJdDialogWithStyle6(activity, title, message,
                activity.getString(R.string.lib_oc_i_know), null);
    }

    public static JDDialog showDialog(BaseActivity activity, String title, String message) {
        // Returns the dialog from createDialog without showing it, so the caller must call show().
        return createDialog(activity, title, message);
    }

    public static void showLogisticsDialog(BaseActivity activity, String message, String orderId, String reminderFlagText, int pageType) {
        if (NetworkUtils.isActivityValid(activity) && !TextUtils.isEmpty(message)) {
            // Building the dialog is posted to the activity. The validity and empty-message checks
            // run now, on the calling thread.
            activity.post(new ShowLogisticsDialogTask(activity, message, pageType, reminderFlagText, orderId));
        }
    }

    public static void sendDetailMta(BaseActivity activity, String eventId, String param) {
        MtaStats.sendClickWithLabel(activity, PAGE_DETAIL, eventId, param);
    }

    public static void sendFollowMta(BaseActivity activity, String eventId, String param) {
        MtaStats.sendClickWithLabel(activity, PAGE_FOLLOW, eventId, param);
    }

    public static void sendListMta(BaseActivity activity, String eventId, String param) {
        MtaStats.sendClickWithLabel(activity, PAGE_LIST, eventId, param);
    }

    /**
     * trackDetailClick and trackListClick pass straight through to sendDetailMta and sendListMta.
     */
    public static void trackDetailClick(BaseActivity activity, String eventId, String param) {
        sendDetailMta(activity, eventId, param);
    }

    public static void trackListClick(BaseActivity activity, String eventId, String param) {
        sendListMta(activity, eventId, param);
    }

    /**
     * 催单成功后通知详情页刷新
     */
    public static class RefreshEvent {
        private final String orderId;

        public RefreshEvent(String orderId) {
            this.orderId = orderId;
        }

        /**
         * A refresh is reported only when the order id is non-empty; a null or empty id gives
         * false.
         */
        public boolean isRefresh() {
            return !TextUtils.isEmpty(orderId);
        }
    }
}
