/*
 * Registry from floor id to floor class. A null id or class is ignored on registration, and a
 * repeated id keeps the last class.
 */
package com.jd.lib.ordercenter.core.platform.creator;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼层注册表：楼层 id（模板的 mId）对应的楼层类
 */
public class PlatformFloorManager {

    private final Map<String, Class<?>> floorClasses = new HashMap<>();

    public void registerFloor(String floorId, Class<?> floorClass) {
        if (floorId != null && floorClass != null) {
            floorClasses.put(floorId, floorClass);
        }
    }

    /** 未注册时为 null */
    public Class<?> getFloorClass(String floorId) {
        return floorId == null ? null : floorClasses.get(floorId);
    }
}
