package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineThinTemplate extends BaseOrderDetailTemplate {

    /**
     * Separator floor with mId line and no data.
     */
    public CutLineThinTemplate() {
        super("line");
    }
}
