package com.jd.lib.ordercenter.core.platform.base;

import com.jd.lib.ordercenter.core.platform.creator.PlatformFloorManager;

/**
 * 楼层管理器：floorRegistrar 里登记楼层 id 对应的楼层类（创建时 registerFloors）
 */
public abstract class BaseFloorManager {

    protected PlatformFloorManager floorRegistrar = new PlatformFloorManager();

    public BaseFloorManager(String key) {
        registerFloors();
    }

    public abstract void registerFloors();
}
