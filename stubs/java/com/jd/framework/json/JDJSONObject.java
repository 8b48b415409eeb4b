// Stand-in for the platform's JSON object: a fastjson JSONObject (through JSONObjectProxy, which gives the
// org.json-style opt* readers); nested objects and arrays come back as JDJSONObject / JDJSONArray.
package com.jd.framework.json;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.ArrayList;
import java.util.List;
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

    /** The backing map, its arrays as JDJSONArray (as getJSONArray gives them). */
    @Override
    public Map<String, Object> getInnerMap() {
        for (String key : new ArrayList<>(keySet())) {
            if (get(key) instanceof List) {
                getJSONArray(key);
            }
        }
        return super.getInnerMap();
    }
}
