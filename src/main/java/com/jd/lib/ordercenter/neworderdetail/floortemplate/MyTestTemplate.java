/*
 * Holds a MyTestFloorData under the "myTest" key. Nothing here sets data, so the floor passes
 * checkFloorData only once a caller assigns it.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.MyTestFloorData;

/**
 * 测试楼层
 */
public class MyTestTemplate extends BaseOrderDetailTemplate {
    public MyTestFloorData data;

    public MyTestTemplate() {
        super("myTest");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
