/*
 * Manager base that exposes the parent's floor manager as floorRegistrar and calls registerFloors
 * from its constructor, after the key is set. Subclasses therefore register their floor classes
 * before their own fields are initialized.
 */
package com.jd.lib.ordercenter.core.platform.base;

import com.jd.lib.ordercenter.core.platform.creator.BasePlatformFloorManager;
import com.jd.lib.ordercenter.core.platform.creator.PlatformFloorManager;

/**
 * 楼层管理器：floorRegistrar 里登记楼层 id 对应的楼层类（创建时 registerFloors），按 key 登记给楼层列表
 */
public abstract class BaseFloorManager extends BasePlatformFloorManager {

    protected PlatformFloorManager floorRegistrar;

    public BaseFloorManager(String key) {
        super(key);
        floorRegistrar = mPlatformFloorManager;
        registerFloors();
    }

    public abstract void registerFloors();
}
