package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import orderservice.OrderService;

/**
 * Stand-in for the platform's request queue (jdsdk HttpGroup). No request leaves the process:
 * add() hands the setting's function id and JSON parameters to the order-service stand-in
 * (orderservice.OrderService) and calls the setting's listener on the main thread, through a
 * Handler of the main Looper (under Robolectric's paused looper it runs when the test idles).
 * An answer whose top-level "code" is not "0" goes to onError, any other to onEnd.
 */
public class HttpGroup {

    /** The setting as a listener's onReady sees it: it may still add parameters. */
    public interface HttpSettingParams {
        void putJsonParam(String key, Object value);
    }

    /** Common type of the listeners that HttpSetting.setListener accepts. */
    public interface HttpTaskListener {
    }

    public interface OnCommonListener extends HttpTaskListener {
        void onEnd(HttpResponse httpResponse);

        void onError(HttpError httpError);

        void onReady(HttpSettingParams httpSettingParams);
    }

    public interface OnAllListener extends HttpTaskListener {
        void onStart();

        void onEnd(HttpResponse httpResponse);

        void onError(HttpError httpError);

        void onProgress(int max, int progress);
    }

    public void add(final HttpSetting setting) {
        if (setting == null) {
            return;
        }
        // The main Looper is looked up on each request, so a group kept across tests still posts to
        // the current one.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                HttpTaskListener listener = setting.getListener();
                if (listener instanceof OnCommonListener) {
                    ((OnCommonListener) listener).onReady(setting);
                }
                if (listener instanceof OnAllListener) {
                    ((OnAllListener) listener).onStart();
                }
                String answer = OrderService.getInstance().call(setting.getHost(), setting.getFunctionId(),
                        setting.getJsonParamsString());
                final HttpResponse response = new HttpResponse(setting, answer);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(setting, response);
                    }
                });
            }
        });
    }

    private void deliver(HttpSetting setting, HttpResponse response) {
        HttpTaskListener listener = setting.getListener();
        JSONObject body = JSON.parseObject(response.getString());
        String code = body == null ? null : body.getString("code");
        if (code == null || "0".equals(code)) {
            if (listener instanceof OnCommonListener) {
                ((OnCommonListener) listener).onEnd(response);
            } else if (listener instanceof OnAllListener) {
                ((OnAllListener) listener).onEnd(response);
            }
        } else {
            HttpError error = new HttpError(code, body.getString("errorMsg"), response);
            if (listener instanceof OnCommonListener) {
                ((OnCommonListener) listener).onError(error);
            } else if (listener instanceof OnAllListener) {
                ((OnAllListener) listener).onError(error);
            }
        }
    }
}
