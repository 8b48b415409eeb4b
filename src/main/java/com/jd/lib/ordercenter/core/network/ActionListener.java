/*
 * Adapts HttpGroup's common listener to a BaseAction. A finished response and an error both end in
 * onAnswer, the error as a null response, so the action alone decides what reaches its callback.
 */
package com.jd.lib.ordercenter.core.network;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * Hands an action its answer, or null on an error answer.
 */
final class ActionListener<E extends NetworkResult> implements HttpGroup.OnCommonListener {
    private final BaseAction<?, E> action;

    ActionListener(BaseAction<?, E> action) {
        this.action = action;
    }

    @Override
    public void onEnd(HttpResponse response) {
        action.onAnswer(response);
    }

    @Override
    public void onError(HttpError error) {
        action.onAnswer(null);
    }

    /**
     * No work is needed before sending.
     */
    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
