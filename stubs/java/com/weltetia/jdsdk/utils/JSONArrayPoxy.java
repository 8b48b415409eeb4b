// Stand-in for the platform's JSONArrayPoxy: a fastjson JSONArray with org.json-style readers; its objects come
// back as JSONObjectProxy. JDJSONArray extends it.
package com.weltetia.jdsdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;

import java.util.List;
import java.util.Map;

public class JSONArrayPoxy extends JSONArray {

    public JSONArrayPoxy() {
        super();
    }

    @SuppressWarnings("unchecked")
    public JSONArrayPoxy(List list) {
        super(list);
    }

    public int length() {
        return size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public JSONObjectProxy getJSONObject(int index) {
        Object value = get(index);
        JDJSONObject result;
        if (value == null || value instanceof JDJSONObject) {
            return (JDJSONObject) value;
        } else if (value instanceof JSONObject) {
            result = new JDJSONObject(((JSONObject) value).getInnerMap());
        } else if (value instanceof Map) {
            result = new JDJSONObject((Map<String, Object>) value);
        } else if (value instanceof String) {
            return JDJSON.parseObject((String) value);
        } else {
            return JDJSON.parseObject(JSON.toJSONString(value));
        }
        set(index, result);
        return result;
    }

    /** The object at the index, or null when the index is out of range or holds no object. */
    public JSONObjectProxy getJSONObjectOrNull(int index) {
        try {
            return index < 0 || index >= size() ? null : getJSONObject(index);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value at the index as text, or "" when it is missing. */
    public String optString(int index) {
        Object value = index < 0 || index >= size() ? null : get(index);
        return value == null ? "" : value.toString();
    }
}
