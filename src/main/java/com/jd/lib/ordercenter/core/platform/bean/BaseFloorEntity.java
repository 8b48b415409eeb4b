/*
 * Network result whose floors array carries one JSON object per page floor.
 */
package com.jd.lib.ordercenter.core.platform.bean;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 楼层接口的返回：floors 为各楼层的 JSON
 */
public class BaseFloorEntity extends NetworkResult {
    public JDJSONArray floors;
}
