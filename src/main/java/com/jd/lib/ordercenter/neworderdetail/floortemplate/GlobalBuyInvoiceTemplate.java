/*
 * Stricter than the other templates: checkFloorData passes only when extTagList has at least one
 * entry, so data holding a null or empty list still fails.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import java.util.List;

/**
 * 全球购发票楼层（globalBuy，不直接显示）：展开为各扩展标签楼层
 */
public class GlobalBuyInvoiceTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public GlobalBuyInvoiceTemplate() {
        super("globalBuy");
    }

    @Override
    public boolean checkFloorData() {
        return data != null && data.extTagList != null && !data.extTagList.isEmpty();
    }

    public static class Data {
        public List<ExtTagTemplate> extTagList;
    }
}
