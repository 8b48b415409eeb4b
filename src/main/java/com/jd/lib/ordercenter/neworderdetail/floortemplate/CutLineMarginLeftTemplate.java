/*
 * Separator floor with mId line_left_87 and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineMarginLeftTemplate extends BaseOrderDetailTemplate {

    public CutLineMarginLeftTemplate() {
        super("line_left_87");
    }
}
