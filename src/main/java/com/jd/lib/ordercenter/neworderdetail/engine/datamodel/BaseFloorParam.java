/*
 * Lazily creates one FloorCardShaderHelper per parameter object on first access, so every floor
 * sharing the object sees the same shader switch.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.jd.lib.ordercenter.neworderdetail.engine.FloorCardShaderHelper;

/**
 * 楼层共用参数的基类：卡片样式助手
 */
public class BaseFloorParam {

    private FloorCardShaderHelper cardShaderHelper;

    public FloorCardShaderHelper getCardShaderHelper() {
        if (cardShaderHelper == null) {
            cardShaderHelper = new FloorCardShaderHelper();
        }
        return cardShaderHelper;
    }
}
