/*
 * Carries invoice content lines, an icon and a tip for the "invoiceInfo" floor. Nothing here sets
 * data, so callers must fill it before checkFloorData can pass.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import java.util.List;

/**
 * 企业订单发票楼层（展开为发票内容行与提示）
 */
public class InvoiceInfoTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public InvoiceInfoTemplate() {
        super("invoiceInfo");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public List<String> invoiceContentList;
        public String invoiceFloorIcon;
        public String invoiceFloorTips;
    }
}
