/*
 * Fetches one page of barrage history from the ordercenter_host host. The request is queued on the
 * activity's async HTTP pool. Every result, whether parse error, network error or parsed body,
 * reaches the Callback. The loading flag is raised by request and lowered only through setLoading,
 * so the owner must reset it after each callback or later requests are refused.
 */
package com.jd.lib.ordercenter.barragehistory;

import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.barragehistory.bean.BarrageResult;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 分页请求弹幕历史 (barrageHistory {page, pagesize})
 */
public class BarrageHistoryModel {
    /**
     * Sent as pagesize, so each page holds at most 10 entries.
     */
    static final int PAGE_SIZE = 10;

    public interface Callback {
        void onResult(BarrageResult result);

        void onFailed();
    }

    private final BaseActivity activity;
    /**
     * Set to true by request. Only setLoading clears it; the presenter does this in finishRequest.
     */
    private boolean loading;

    BarrageHistoryModel(BaseActivity activity) {
        this.activity = activity;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * page is 1-based, as the presenter passes 1 for a refresh.
     */
    void request(int page, final Callback callback) {
        loading = true;
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("ordercenter_host"));
        setting.setFunctionId("barrageHistory");
        setting.putJsonParam("page", page);
        setting.putJsonParam("pagesize", PAGE_SIZE);
        // The network layer shows no notices of its own; the presenter shows all errors.
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // A body that fails to parse, or parses to null, is reported as onFailed, just
                // like a network error.
                BarrageResult result = null;
                try {
                    result = JDJSON.parseObject(httpResponse.getString(), BarrageResult.class);
                } catch (Exception e) {
                    result = null;
                }
                if (result == null) {
                    callback.onFailed();
                } else {
                    callback.onResult(result);
                }
            }

            @Override
            public void onError(HttpError httpError) {
                callback.onFailed();
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
            }
        });
        // The request runs on the activity's async pool, and the result arrives later through the
        // listener above.
        activity.getHttpGroupaAsynPool().add(setting);
    }
}
