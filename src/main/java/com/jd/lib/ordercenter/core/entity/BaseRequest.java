/*
 * Drives one order-center network call. A sender takes a presenter from DelegatingModuleRegistry,
 * lets subclass hooks fill it, puts a ResponseListener on its HttpSetting and starts it. The
 * listener calls onAnswer, which tries the parse hooks, and deliver then runs the post-processor,
 * stamps the result code and calls the callback. requestType, callback and postTask are read only
 * at delivery time. Every base hook does nothing or returns null, so all real behaviour comes from
 * overrides.
 */
package com.jd.lib.ordercenter.core.entity;

import android.util.Log;

import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.service.registry.PresenterType;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 请求基类: a request fills a presenter from the registry (function id, params, flags), the
 * presenter sends it through HttpGroup, the answer is parsed into the request's entity, and the
 * callback always gets an entity: result code 3 with the parsed one, 4 with the empty one.
 * Subclasses override one hook of each kind, under whichever name they use (fillParams,
 * sendRequest, buildRequest, buildParams, configure; parseEntity, loadCachedResult, parse,
 * parseResponse, parseResult; createEntity, newResult, createEmptyResult, createResult).
 */
public abstract class BaseRequest {
    /**
     * Read only by the failure log; the three setters share it, so the last call wins.
     */
    private int requestType;
    private ResultCallback callback;
    /**
     * One slot behind all five post-processor setters: a later call replaces the earlier task, and
     * null sends parsed entities straight on.
     */
    private PriorityTask postTask;

    public final void setRequestType(int type) {
        requestType = type;
    }

    public final void setFunctionId(int type) {
        requestType = type;
    }

    public final void setRequestCode(int type) {
        requestType = type;
    }

    public final void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The post-processor that runs on a parsed entity before the callback, under its five names.
     */
    public final void setParser(PriorityTask task) {
        postTask = task;
    }

    public final void setRequestHelper(PriorityTask task) {
        postTask = task;
    }

    public final void setResponseHandler(PriorityTask task) {
        postTask = task;
    }

    public final void setLoader(PriorityTask task) {
        postTask = task;
    }

    public final void setListener(PriorityTask task) {
        postTask = task;
    }

    // Entry points: each subclass overrides the one it uses; the others lead to it.
    public void execute(RequestParam param) {
        // Anything that is not also a core.base RequestParam is dropped here; by default the chain
        // then ends in startRequest, which does nothing.
        if (param instanceof com.jd.lib.ordercenter.core.base.RequestParam) {
            request((com.jd.lib.ordercenter.core.base.RequestParam) param);
        }
    }

    public void request(com.jd.lib.ordercenter.core.base.RequestParam param) {
        startRequest(param);
    }

    public void startRequest(com.jd.lib.ordercenter.core.base.RequestParam param) {
    }

    public void sendRequest(com.jd.lib.ordercenter.core.base.RequestParam param) {
        execute(param);
    }

    public void load(RequestParam param) {
        execute(param);
    }

    public void query(RequestParam param) {
        execute(param);
    }

    public void release() {
    }

    public void onReset() {
    }

    public void cancel() {
    }

    // Senders
    public final void execute(Entity param, RequestMode mode) {
        // Only NORMAL turns attaching off; any other mode, even null, attaches the param's
        // activity when it has one.
        send(param, mode != RequestMode.NORMAL);
    }

    public final void execute(Entity param, Priority priority) {
        // The priority is not read: the call always sends with activity attaching on.
        send(param, true);
    }

    public final void startRequest(Entity param, RequestMode mode) {
        execute(param, mode);
    }

    public final void request(Entity param, RequestMode mode) {
        execute(param, mode);
    }

    // Param hooks
    public void fillParams(ActivityPresenter presenter, BaseParam param) {
    }

    public void fillParams(ActivityPresenter presenter, Entity param) {
    }

    public void sendRequest(ActivityPresenter presenter, com.jd.lib.ordercenter.core.base.RequestParam param) {
    }

    public void buildRequest(ActivityPresenter presenter, com.jd.lib.ordercenter.core.base.RequestParam param) {
    }

    public void buildParams(ActivityPresenter presenter, RequestParam param) {
    }

    public void configure(ActivityPresenter presenter, RequestParam param) {
    }

    // Parse hooks
    public NetworkResult parseEntity(String data) {
        return null;
    }

    public NetworkResult loadCachedResult(String data) {
        return null;
    }

    public NetworkResult parse(String data) {
        return null;
    }

    public NetworkResult parseResponse(String data) {
        return null;
    }

    public NetworkResult parseResult(String data) {
        return null;
    }

    // Empty-result hooks
    protected NetworkResult createEntity() {
        return null;
    }

    protected NetworkResult newResult() {
        return null;
    }

    protected NetworkResult createEmptyResult() {
        return null;
    }

    protected NetworkResult createResult() {
        return null;
    }

    /**
     * DEFAULT sends through the param's activity (its HttpGroup), NORMAL through the
     * application's HttpGroup. Without a param or a registered presenter the callback gets the
     * failure entity at once.
     */
    private void send(Entity param, boolean onActivity) {
        ActivityPresenter presenter = DelegatingModuleRegistry.getInstance()
                .getPresenter(PresenterType.ORDER_LIST.ordinal() + 1);
        if (param == null || presenter == null) {
            // This delivers synchronously, so the callback fires before send returns and nothing
            // goes over the network.
            deliver(null);
            return;
        }
        if (onActivity && param.getActivity() != null) {
            presenter.attachActivity(param.getActivity());
        }
        // Hooks run in a fixed order: the Entity fillParams, then buildParams and configure, then
        // sendRequest and buildRequest, then the BaseParam fillParams; a param matching several
        // instanceof checks passes through each matching hook.
        fillParams(presenter, param);
        if (param instanceof RequestParam) {
            buildParams(presenter, (RequestParam) param);
            configure(presenter, (RequestParam) param);
        }
        if (param instanceof com.jd.lib.ordercenter.core.base.RequestParam) {
            sendRequest(presenter, (com.jd.lib.ordercenter.core.base.RequestParam) param);
            buildRequest(presenter, (com.jd.lib.ordercenter.core.base.RequestParam) param);
        }
        if (param instanceof BaseParam) {
            fillParams(presenter, (BaseParam) param);
        }
        HttpSetting setting = presenter.getHttpSetting();
        // Installed before start() so the answer, or null for an error, returns through onAnswer
        // on this request.
        setting.setListener(new ResponseListener(this));
        presenter.start();
    }

    /**
     * Called with the answer's body, or null when the request failed.
     */
    final void onAnswer(String body) {
        NetworkResult result = null;
        if (body != null) {
            // The first non-null parse result wins: a subclass overriding only parse() gets null
            // from parseEntity and loadCachedResult, then its own result, and parseResponse and
            // parseResult are never called.
            result = parseEntity(body);
            if (result == null) {
                result = loadCachedResult(body);
            }
            if (result == null) {
                result = parse(body);
            }
            if (result == null) {
                result = parseResponse(body);
            }
            if (result == null) {
                result = parseResult(body);
            }
        }
        deliver(result);
    }

    private void deliver(NetworkResult result) {
        NetworkResult entity = result;
        if (entity != null) {
            // The task runs before code 3 is written, so it cannot rely on the success code yet.
            if (postTask != null) {
                postTask.process(entity);
            }
            entity.setNetWorkResultCode(3);
        } else {
            // Reached for an error answer, a null body, all parse hooks returning null, or a
            // missing param or presenter.
            Log.d("BaseRequest", "request " + requestType + " failed");
            // The first non-null empty-result hook wins; with none overridden the callback
            // receives null with no code set.
            entity = createEntity();
            if (entity == null) {
                entity = newResult();
            }
            if (entity == null) {
                entity = createEmptyResult();
            }
            if (entity == null) {
                entity = createResult();
            }
            if (entity != null) {
                entity.setNetWorkResultCode(4);
            }
        }
        // Without a callback the result is dropped.
        if (callback != null) {
            callback.onResult(entity);
        }
    }
}
