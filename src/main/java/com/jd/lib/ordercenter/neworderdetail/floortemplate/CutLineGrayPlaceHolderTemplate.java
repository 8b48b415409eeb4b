/*
 * Separator floor with mId order_detail_ware_service_place_holder_gray and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineGrayPlaceHolderTemplate extends BaseOrderDetailTemplate {

    public CutLineGrayPlaceHolderTemplate() {
        super("order_detail_ware_service_place_holder_gray");
    }
}
