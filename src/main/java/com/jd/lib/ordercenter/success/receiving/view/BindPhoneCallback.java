package com.jd.lib.ordercenter.success.receiving.view;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 绑定手机状态的回调：needBindPhone 为 true 时弹出绑定手机对话框
 * （bindPhoneUrl 去绑定的页面，message 文案，cancelText/confirmText 左右按钮）；已绑定或查询失败时不提示。
 */
final class BindPhoneCallback implements HttpGroup.OnCommonListener {

    private final AffirmReceivingSuccessActivity activity;

    /**
     * wareId: 触发检查的待评价商品（查询按订单进行，不随请求发送）
     */
    BindPhoneCallback(AffirmReceivingSuccessActivity activity, String wareId) {
        this.activity = activity;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JDJSONObject json = httpResponse == null ? null : httpResponse.getFastJsonObject();
        if (json == null || !json.optBoolean("needBindPhone")) {
            return;
        }
        final String url = json.optString("bindPhoneUrl");
        final String message = json.optString("message");
        final String cancelText = json.optString("cancelText");
        final String confirmText = json.optString("confirmText");
        activity.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.showBindPhoneDialog(url, message, cancelText, confirmText);
                }
            }
        });
    }
}
