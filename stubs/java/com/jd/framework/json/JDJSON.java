// Stand-in for the platform's JSON facade: hands on to fastjson 1.2.83 and honours @JSONField(serialize = false).
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.jd.framework.json.anotation.JSONField;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public class JDJSON {

    /** Leaves out the properties whose getter or field carries @JSONField(serialize = false). */
    static final PropertyPreFilter SKIP_FILTER = new PropertyPreFilter() {
        @Override
        public boolean apply(JSONSerializer serializer, Object object, String name) {
            if (object == null || name == null || name.length() == 0) {
                return true;
            }
            String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    String n = m.getName();
                    if (m.getParameterTypes().length == 0 && (n.equals("get" + cap) || n.equals("is" + cap))) {
                        JSONField f = m.getAnnotation(JSONField.class);
                        if (f != null && !f.serialize()) {
                            return false;
                        }
                    }
                }
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        JSONField f = field.getAnnotation(JSONField.class);
                        if (f != null && !f.serialize()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
    };

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object, SKIP_FILTER);
    }

    public static JDJSONObject parseObject(String text) {
        JSONObject object = JSON.parseObject(text);
        return object == null ? null : new JDJSONObject(object.getInnerMap());
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> T parseObject(String text, Type type) {
        return JSON.parseObject(text, type);
    }

    public static JDJSONArray parseArray(String text) {
        JSONArray array = JSON.parseArray(text);
        return array == null ? null : new JDJSONArray(array);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}
