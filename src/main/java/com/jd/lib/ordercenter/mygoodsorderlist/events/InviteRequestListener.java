/*
 * Turns the outcome of the invite-group request into a share callback or a message. onEnd parses
 * the response JSON with the registry's JsonParser into an InviteShareFriend. A success flag sends
 * it to callback.onShare. A failure that carries content sends that text to callback.onError. Any
 * other failure, including a parse that yields null, passes the network-error string and the host
 * activity to the reporter, and onError does the same for transport errors.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.model.InviteShareFriend;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.listener.ShareFriendListener;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 拼团请求回调
 */
final class InviteRequestListener implements HttpGroup.OnAllListener {

    final MtaReporter toaster;
    final ShareFriendListener callback;
    final BaseActivity hostActivity;

    InviteRequestListener(ShareFriendListener callback, MtaReporter toaster, BaseActivity activity) {
        this.callback = callback;
        this.toaster = toaster;
        this.hostActivity = activity;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse != null) {
            JDJSONObject shopInfo = httpResponse.getFastJsonObject();
            // A null response, null JSON or null callback ends the call silently, with neither a
            // callback nor a message.
            if (shopInfo != null && callback != null) {
                InviteShareFriend inviteShareFriend = null;
                JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
                if (parser != null) {
                    // If the registry has no parser, inviteShareFriend stays null and the generic
                    // error branch below runs.
                    inviteShareFriend = parser.fromJson(shopInfo.toString(), InviteShareFriend.class);
                }
                if (inviteShareFriend != null) {
                    // Success is decided by the model's own flag, not by the HTTP status, so a
                    // well-formed reply can still take the failure paths.
                    if (inviteShareFriend.isGetPurchaseShareSuc()) {
                        callback.onShare(inviteShareFriend);
                    } else {
                        // Server-supplied text wins over the local error string; null or empty
                        // content falls back to it.
                        if (!TextUtils.isEmpty(inviteShareFriend.content)) {
                            callback.onError(inviteShareFriend.content);
                        } else {
                            if (toaster != null) {
                                toaster.reportClick(hostActivity, StringUtil.getString(R.string.lib_order_center_together_buy_share_net_error));
                            }
                        }
                    }
                } else {
                    if (toaster != null) {
                        toaster.reportClick(hostActivity, StringUtil.getString(R.string.lib_order_center_together_buy_share_net_error));
                    }
                }
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {
        if (toaster != null) {
            toaster.reportClick(hostActivity, StringUtil.getString(R.string.lib_order_center_together_buy_share_net_error));
        }
    }

    /**
     * Progress and start events are ignored; only end and error produce any output.
     */
    @Override
    public void onProgress(int max, int progress) {

    }

    @Override
    public void onStart() {

    }
}
