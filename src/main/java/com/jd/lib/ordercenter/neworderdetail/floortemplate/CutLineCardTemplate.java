/*
 * Separator floor with mId list_separator_line and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineCardTemplate extends BaseOrderDetailTemplate {

    public CutLineCardTemplate() {
        super("list_separator_line");
    }
}
