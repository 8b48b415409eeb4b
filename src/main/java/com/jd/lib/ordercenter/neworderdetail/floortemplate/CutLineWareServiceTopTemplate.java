package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineWareServiceTopTemplate extends BaseOrderDetailTemplate {

    /**
     * Separator floor with mId order_detail_ware_service_cut_line_top and no data.
     */
    public CutLineWareServiceTopTemplate() {
        super("order_detail_ware_service_cut_line_top");
    }
}
