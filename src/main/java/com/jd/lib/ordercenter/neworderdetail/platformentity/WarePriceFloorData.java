/*
 * Holds the price detail floor: payable title and amount, freight toast info, title row, pre-sale
 * rows and fee rows. WarePriceTemplate.buildFloorData fills it by appending to the two lists.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.AmountItemTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSalePriceTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细楼层数据：应付标题与金额、运费说明弹窗、标题行、预售行与费用行（列表不为 null）
 */
public class WarePriceFloorData {
    public String detailPrice;
    public String shouldPayTitle;
    public FreightInfo toastAmount;
    public AmountItemTemplate amountTitle;
    /**
     * Both lists start empty rather than null, so builders can add without checks. Setting either
     * to null would break WarePriceTemplate.buildFloorData.
     */
    public List<PreSalePriceTemplate> preSellPriceList = new ArrayList<>();
    public List<AmountItemTemplate> amountList = new ArrayList<>();
}
