/*
 * Holds one sub-order's freight insurance name and cost for the "order_detail_freight_sub" sub
 * floor, taken from an OrderInfo.FeeLabel, along with the given bottom padding.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

/**
 * 运费险子楼层：一个子单的名称与费用
 */
public class SubFreightInsuranceTemplate extends BaseOrderDetailTemplate {
    public String shopName;
    public String shopCost;
    public String jumpUrl;
    public String clickPoint;
    public String clickParam;

    public SubFreightInsuranceTemplate(OrderInfo.FeeLabel label, int paddingBottom) {
        super("order_detail_freight_sub");
        // A null label leaves the name and cost null, but the padding is still applied.
        if (label != null) {
            shopName = label.label;
            shopCost = label.value;
        }
        setPaddingBottom(paddingBottom);
    }
}
