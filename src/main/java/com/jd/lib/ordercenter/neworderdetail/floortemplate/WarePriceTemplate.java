/*
 * Builds the price detail floor model under the id "warePrice". The payable amount comes either
 * from the String constructor or from the order when buildFloorData runs. buildFloorData then
 * copies the floor texts' title row, pre-sale rows and fee rows into template objects and appends
 * them to the lists in data. checkFloorData passes whenever data exists, so a floor holding only
 * the payable amount still counts as valid.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.AmountItemFloor;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.PreSalePriceFloor;
import com.jd.lib.ordercenter.neworderdetail.platformentity.WarePriceFloorData;

/**
 * 费用明细楼层：应付金额；buildFloorData 再从楼层文案拼出标题行、预售行与费用行
 */
public class WarePriceTemplate extends BaseOrderDetailTemplate {
    public WarePriceFloorData data;

    public WarePriceTemplate() {
        super("warePrice");
    }

    /**
     * Presets data, so a later buildFloorData keeps this amount instead of reading
     * orderInfo.detailPrice.
     */
    public WarePriceTemplate(String detailPrice) {
        this();
        data = new WarePriceFloorData();
        data.detailPrice = detailPrice;
    }

    /**
     * floorListInfo 为 null 时只留应付金额
     */
    public void buildFloorData(OrderInfo orderInfo, FloorListInfo floorListInfo) {
        // Data is created only when absent. Existing data and its lists are reused, so calling
        // this twice on one template appends every row a second time.
        if (data == null) {
            data = new WarePriceFloorData();
            data.detailPrice = orderInfo != null ? orderInfo.detailPrice : null;
        }
        // With no floor texts, only the payable amount is kept, as the method comment states.
        if (floorListInfo == null) {
            return;
        }
        // Copied even when null, replacing any earlier title.
        data.shouldPayTitle = floorListInfo.wpf_p2;
        if (floorListInfo.wpf_titlePrice != null) {
            data.amountTitle = toTemplate(floorListInfo.wpf_titlePrice);
        }
        // Null entries are skipped. Each kept entry becomes a new PreSalePriceTemplate carrying
        // the same five display fields.
        for (PreSalePriceFloor floor : floorListInfo.getPreSellPriceList()) {
            if (floor != null) {
                PreSalePriceTemplate item = new PreSalePriceTemplate();
                item.imgUrl = floor.imgUrl;
                item.payText = floor.payText;
                item.priceText = floor.priceText;
                item.lineColor = floor.lineColor;
                item.payTextColor = floor.payTextColor;
                data.preSellPriceList.add(item);
            }
        }
        // Fee rows keep their source order; null rows are dropped rather than left as gaps.
        for (AmountItemFloor floor : floorListInfo.getAmountFloorList()) {
            if (floor != null) {
                data.amountList.add(toTemplate(floor));
            }
        }
    }

    /**
     * Copies a floor row field by field into the template type that WarePriceFloorData stores. The
     * argument must be non-null, and both callers check for that first.
     */
    private static AmountItemTemplate toTemplate(AmountItemFloor floor) {
        AmountItemTemplate item = new AmountItemTemplate();
        item.t1 = floor.t1;
        item.t2 = floor.t2;
        item.imgUrl = floor.imgUrl;
        item.opType = floor.opType;
        item.jumpUrl = floor.jumpUrl;
        return item;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
