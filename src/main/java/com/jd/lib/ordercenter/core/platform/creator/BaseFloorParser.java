/*
 * Looks up a template class by a floor's mId and deserializes the whole floor JSON into it. The
 * static parseTemplate is shared with the registry and factory classes, which pass their own maps.
 */
package com.jd.lib.ordercenter.core.platform.creator;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼层模板解析：按楼层 JSON 的 mId 找注册的模板类，用 fastjson 解析
 */
public abstract class BaseFloorParser<T extends BaseTemplateEntity> {

    protected Map<String, Class<? extends T>> mFloorEntityClass = new HashMap<>();

    /**
     * Fills mFloorEntityClass during construction, before subclass fields are set.
     */
    public BaseFloorParser() {
        registerTemplateClass();
    }

    public abstract void registerTemplateClass();

    /** 未注册的 mId 或解析失败为 null */
    public T parseFloorTemplate(JDJSONObject floor) {
        return parseTemplate(mFloorEntityClass, floor);
    }

    public static <E> E parseTemplate(Map<String, ? extends Class<? extends E>> templateClasses, JDJSONObject floor) {
        if (floor == null || templateClasses == null) {
            return null;
        }
        // Example: if mId "a1" is registered to X, the result is an X; an unregistered mId stops
        // here.
        Class<? extends E> templateClass = templateClasses.get(floor.getString("mId"));
        if (templateClass == null) {
            return null;
        }
        try {
            // The floor object is written back to a JSON string and read again as templateClass,
            // so each field of the floor maps onto that class.
            return JDJSON.parseObject(floor.toJSONString(), templateClass);
        } catch (Exception e) {
            return null;
        }
    }
}
