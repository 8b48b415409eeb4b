package com.weltetia.jdsdk.network.toolbox;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the platform's response (jdsdk HttpResponse): the answer text of the order-service
 * stand-in, and the same answer as a JDJSONObject.
 */
public class HttpResponse {
    private final HttpSetting httpSetting;
    private final String string;
    private JDJSONObject fastJsonObject;

    public HttpResponse(HttpSetting httpSetting, String string) {
        this.httpSetting = httpSetting;
        this.string = string;
    }

    public JDJSONObject getFastJsonObject() {
        if (fastJsonObject == null && string != null) {
            fastJsonObject = JDJSON.parseObject(string);
        }
        return fastJsonObject;
    }

    public String getString() {
        return string;
    }

    public Map<String, String> getHeader() {
        Map<String, String> header = new LinkedHashMap<String, String>();
        header.put("Content-Type", "application/json;charset=UTF-8");
        return header;
    }

    /** The setting this response answers (MultiRequestTokenHelper compares it). */
    public HttpSetting getHttpSetting() {
        return httpSetting;
    }
}
