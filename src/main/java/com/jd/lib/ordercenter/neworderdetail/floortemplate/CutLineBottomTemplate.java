/*
 * Separator floor with mId red_shadow_end and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineBottomTemplate extends BaseOrderDetailTemplate {

    public CutLineBottomTemplate() {
        super("red_shadow_end");
    }
}
