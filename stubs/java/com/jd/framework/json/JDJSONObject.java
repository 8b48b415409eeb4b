// Stand-in for the platform's JSON object: a fastjson JSONObject (through JSONObjectProxy, which gives the
// org.json-style opt* readers); nested objects and arrays come back as JDJSONObject / JDJSONArray.
package com.jd.framework.json;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.Map;

public class JDJSONObject extends JSONObjectProxy {

    public JDJSONObject() {
        super();
    }

    public JDJSONObject(Map<String, Object> map) {
        super(map);
    }

    public static String toJSONString(Object object) {
        return JDJSON.toJSONString(object);
    }

    @Override
    public JDJSONObject getJSONObject(String key) {
        return (JDJSONObject) super.getJSONObject(key);
    }

    @Override
    public JDJSONArray getJSONArray(String key) {
        return (JDJSONArray) super.getJSONArray(key);
    }

    @Override
    public JDJSONObject optJSONObject(String key) {
        return (JDJSONObject) super.optJSONObject(key);
    }

    @Override
    public JDJSONArray optJSONArray(String key) {
        return (JDJSONArray) super.optJSONArray(key);
    }
}
