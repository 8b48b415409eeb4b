/*
 * Separator floor with mId middle_circle_separator and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineMiddleCircleTemplate extends BaseOrderDetailTemplate {

    public CutLineMiddleCircleTemplate() {
        super("middle_circle_separator");
    }
}
