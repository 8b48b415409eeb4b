/*
 * Wraps a list of service usage entries as a sub-floor with a fixed id. Subclasses may replace mId
 * after this constructor runs.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.WareServiceUseInfos;

import java.util.List;

/**
 * 服务使用说明子楼层（两项以内）
 */
public class WareServiceUseInfoTemplate extends BaseOrderDetailTemplate {
    public List<WareServiceUseInfos> mUseInfos;

    public WareServiceUseInfoTemplate(List<WareServiceUseInfos> mUseInfos) {
        super("order_detail_order_ware_service_use_info");
        this.mUseInfos = mUseInfos;
    }
}
