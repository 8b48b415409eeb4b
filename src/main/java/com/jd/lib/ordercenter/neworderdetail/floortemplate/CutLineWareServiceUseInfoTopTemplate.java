package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineWareServiceUseInfoTopTemplate extends BaseOrderDetailTemplate {

    /**
     * Separator floor with mId order_detail_ware_service_use_info_cut_line_top and no data.
     */
    public CutLineWareServiceUseInfoTopTemplate() {
        super("order_detail_ware_service_use_info_cut_line_top");
    }
}
