package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineTopTemplate extends BaseOrderDetailTemplate {

    /**
     * Separator floor with mId top_circle_separator and no data.
     */
    public CutLineTopTemplate() {
        super("top_circle_separator");
    }
}
