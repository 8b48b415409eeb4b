package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the platform's request setting (jdsdk HttpSetting): function id, host and JSON
 * body parameters of one request, and its listener. The host is whatever the caller set (from
 * its host setting); it only appears in the URL strings, since HttpGroup answers in-process.
 */
public class HttpSetting implements HttpGroup.HttpSettingParams {
    private String host;
    private String functionId;
    private final JSONObject jsonParams = new JSONObject(true);
    private HttpGroup.HttpTaskListener listener;
    private int effect;
    private boolean notifyUser;
    private boolean useFastJsonParser;
    private boolean onTouchEvent;
    private int attempts;
    private boolean enableSensitiveParamEnc;

    public void setHost(String host) {
        this.host = host;
    }

    String getHost() {
        return host;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionId() {
        return functionId;
    }

    @Override
    public void putJsonParam(String key, Object value) {
        // org.json objects and arrays go in as their JSON, which fastjson would write as null
        boolean orgJson = value instanceof org.json.JSONObject || value instanceof org.json.JSONArray;
        jsonParams.put(key, orgJson ? JSON.parse(value.toString()) : value);
    }

    public String getJsonParamsString() {
        return JSON.toJSONString(jsonParams);
    }

    public void setListener(HttpGroup.HttpTaskListener listener) {
        this.listener = listener;
    }

    HttpGroup.HttpTaskListener getListener() {
        return listener;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void setUseFastJsonParser(boolean useFastJsonParser) {
        this.useFastJsonParser = useFastJsonParser;
    }

    public void setOnTouchEvent(boolean onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setEnableSensitiveParamEnc(boolean enableSensitiveParamEnc) {
        this.enableSensitiveParamEnc = enableSensitiveParamEnc;
    }

    public String getUrl() {
        return "http://" + host + "/client.action?functionId=" + functionId;
    }

    public String getFinalUrl() {
        return getUrl() + "&body=" + getJsonParamsString();
    }

    public Map<String, String> getQueryParam() {
        Map<String, String> query = new LinkedHashMap<String, String>();
        query.put("functionId", functionId);
        return query;
    }

    public Map<String, String> getHeaderMap() {
        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("Host", String.valueOf(host));
        return headers;
    }
}
