/*
 * Adapts HttpGroup's listener callbacks to BaseRequest.onAnswer: a finished response passes its
 * text, and an error or a null response passes null, so both take the request's failure path.
 */
package com.jd.lib.ordercenter.core.entity;

import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * Hands a request's answer back to it: the answer text, or null on an error answer.
 */
final class ResponseListener implements HttpGroup.OnCommonListener {
    private final BaseRequest request;

    ResponseListener(BaseRequest request) {
        this.request = request;
    }

    @Override
    public void onEnd(HttpResponse response) {
        request.onAnswer(response != null ? response.getString() : null);
    }

    @Override
    public void onError(HttpError error) {
        request.onAnswer(null);
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
