/*
 * Holds the enterprise price detail: title row, pre-sale rows, fee rows and the paid amount.
 * Unlike WarePriceFloorData, its lists start null, so readers must check them before iterating.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.neworderdetail.floortemplate.AmountItemTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSalePriceTemplate;
import java.util.List;

/**
 * 费用明细楼层数据：标题行、预售行、费用行与实付金额
 */
public class WarePriceInfoFloorData {
    public AmountItemTemplate wpf_titlePrice;
    public List<PreSalePriceTemplate> preSellPriceList;
    public List<AmountItemTemplate> priceInfoItemDTOList;
    public String price;
}
