/*
 * Same data as its parent, but the constructor overwrites the parent's id afterwards. The grid
 * layout is therefore selected while the inherited mUseInfos list is reused.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.WareServiceUseInfos;

import java.util.List;

/**
 * 服务使用说明子楼层（宫格）
 */
public class WareServiceUseInfoSquareTemplate extends WareServiceUseInfoTemplate {

    public WareServiceUseInfoSquareTemplate(List<WareServiceUseInfos> mUseInfos) {
        super(mUseInfos);
        this.mId = "order_detail_order_ware_service_use_info_square";
    }
}
