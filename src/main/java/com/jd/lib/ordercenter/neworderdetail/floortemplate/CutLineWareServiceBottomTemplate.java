package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineWareServiceBottomTemplate extends BaseOrderDetailTemplate {

    /**
     * Separator floor with mId order_detail_ware_service_cut_line_bottom and no data.
     */
    public CutLineWareServiceBottomTemplate() {
        super("order_detail_ware_service_cut_line_bottom");
    }
}
