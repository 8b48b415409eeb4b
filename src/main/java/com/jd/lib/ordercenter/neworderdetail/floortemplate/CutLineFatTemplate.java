/*
 * Separator floor with mId gray_with_line_both_sides and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineFatTemplate extends BaseOrderDetailTemplate {

    public CutLineFatTemplate() {
        super("gray_with_line_both_sides");
    }
}
