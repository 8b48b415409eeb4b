/*
 * Separator floor with mId bottom_circle_shadow_separator and no data; checkFloorData always
 * passes.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineBottomCircleTemplate extends BaseOrderDetailTemplate {

    public CutLineBottomCircleTemplate() {
        super("bottom_circle_shadow_separator");
    }
}
