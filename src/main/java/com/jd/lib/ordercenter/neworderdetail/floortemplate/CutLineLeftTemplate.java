/*
 * Separator floor with mId white_line_L and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineLeftTemplate extends BaseOrderDetailTemplate {

    public CutLineLeftTemplate() {
        super("white_line_L");
    }
}
