/*
 * Turns JSON text into an object of a given class and back again, both through fastjson's static
 * JSON methods.
 */
package com.jd.lib.ordercenter.factory.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.jd.lib.ordercenter.core.json.JsonParser;

/**
 * JsonParser on fastjson. Text that does not parse into the type gives null, which the requests
 * treat as a failed answer.
 */
public final class FastJsonParser implements JsonParser {

    @Override
    public <T> T fromJson(String json, Class<T> type) {
        // Only JSONException is caught; any other runtime exception from parsing passes up to the
        // caller.
        try {
            return JSON.parseObject(json, type);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toJson(Object src) {
        return JSON.toJSONString(src);
    }
}
