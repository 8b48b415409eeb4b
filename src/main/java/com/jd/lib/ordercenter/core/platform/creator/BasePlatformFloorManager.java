/*
 * Each instance stores itself in a process-wide map under its key, then lets the subclass register
 * floor classes into its own PlatformFloorManager. getManager later finds it by key, and
 * getFloorClass resolves floor ids.
 */
package com.jd.lib.ordercenter.core.platform.creator;

import java.util.HashMap;
import java.util.Map;

/**
 * 一类楼层页面的楼层管理器：创建时按 key（页面数据的 typeKey）登记自己并注册楼层
 */
public abstract class BasePlatformFloorManager {

    /**
     * A second manager with the same key replaces the first, and entries are never removed.
     */
    private static final Map<String, BasePlatformFloorManager> MANAGERS = new HashMap<>();

    protected PlatformFloorManager mPlatformFloorManager = new PlatformFloorManager();
    private final String mKey;

    public BasePlatformFloorManager(String key) {
        mKey = key;
        synchronized (MANAGERS) {
            MANAGERS.put(key, this);
        }
        registerFloors();
    }

    public abstract void registerFloors();

    public String getKey() {
        return mKey;
    }

    public Class<?> getFloorClass(String floorId) {
        return mPlatformFloorManager != null ? mPlatformFloorManager.getFloorClass(floorId) : null;
    }

    /** key 对应的管理器，未创建时为 null */
    public static BasePlatformFloorManager getManager(String key) {
        synchronized (MANAGERS) {
            // A null key always yields null, even if a manager was stored under null.
            return key == null ? null : MANAGERS.get(key);
        }
    }
}
