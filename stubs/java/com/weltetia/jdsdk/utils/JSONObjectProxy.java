// Stand-in for the platform's JSONObjectProxy: a fastjson JSONObject with org.json-style readers (opt*, *OrNull).
// JDJSONObject extends it, so parsers taking a JSONObjectProxy also take the objects of JDJSON.
package com.weltetia.jdsdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;

import java.util.List;
import java.util.Map;

public class JSONObjectProxy extends JSONObject {

    public JSONObjectProxy() {
        super();
    }

    public JSONObjectProxy(Map<String, Object> map) {
        super(map);
    }

    /** A copy of an org.json object. */
    public JSONObjectProxy(org.json.JSONObject object) {
        super(object == null ? new java.util.HashMap<String, Object>() : JSON.parseObject(object.toString()).getInnerMap());
    }

    @Override
    @SuppressWarnings("unchecked")
    public JSONObjectProxy getJSONObject(String key) {
        Object value = get(key);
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
        put(key, result);
        return result;
    }

    @Override
    public JSONArrayPoxy getJSONArray(String key) {
        Object value = get(key);
        JDJSONArray result;
        if (value == null || value instanceof JDJSONArray) {
            return (JDJSONArray) value;
        } else if (value instanceof List) {
            result = new JDJSONArray((List) value);
        } else if (value instanceof String) {
            return JDJSON.parseArray((String) value);
        } else {
            return JDJSON.parseArray(JSON.toJSONString(value));
        }
        put(key, result);
        return result;
    }

    /** The object under the key, or null when it is missing or no object. */
    public JSONObjectProxy optJSONObject(String key) {
        try {
            return getJSONObject(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The array under the key, or null when it is missing or no array. */
    public JSONArrayPoxy optJSONArray(String key) {
        try {
            return getJSONArray(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public JSONObjectProxy getJSONObjectOrNull(String key) {
        return optJSONObject(key);
    }

    public JSONArrayPoxy getJSONArrayOrNull(String key) {
        return optJSONArray(key);
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : value.toString();
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int defaultValue) {
        try {
            Integer value = TypeUtils.castToInt(get(key));
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public long optLong(String key) {
        return optLong(key, 0L);
    }

    public long optLong(String key, long defaultValue) {
        try {
            Long value = TypeUtils.castToLong(get(key));
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        try {
            Boolean value = TypeUtils.castToBoolean(get(key));
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
