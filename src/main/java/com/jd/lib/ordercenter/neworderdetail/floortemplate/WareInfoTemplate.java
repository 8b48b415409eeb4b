/*
 * Represents one product for the "wareInfo" floor, either by wrapping a full WareInfo or by
 * converting an enterprise SimpleWareInfo into one. It also stores a FloorToggleController, set
 * and read through setServiceHelper and getServiceHelper. The floor is valid only when both data
 * and its WareInfo exist.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorToggleController;

/**
 * 商品楼层：一个商品；带扩展服务时持有服务子楼层的展开控制器
 */
public class WareInfoTemplate extends BaseOrderDetailTemplate {
    public Data data;
    private FloorToggleController serviceHelper;

    public WareInfoTemplate() {
        super("wareInfo");
    }

    public WareInfoTemplate(WareInfo wareInfo) {
        this();
        data = new Data();
        data.wareInfo = wareInfo;
    }

    /**
     * 企业订单的精简商品：数量、价格等文字原样带过去，数字 id 与数量无法解析时为 0
     */
    public WareInfoTemplate(SimpleWareInfo simple) {
        this();
        data = new Data();
        // A null simple leaves data without a WareInfo, so checkFloorData returns false.
        if (simple == null) {
            return;
        }
        WareInfo wareInfo = new WareInfo();
        // isDigitsOnly guards the parse: "123" becomes 123, while "12a" or "-5" leaves wareId
        // unset.
        if (!TextUtils.isEmpty(simple.wareId) && TextUtils.isDigitsOnly(simple.wareId)) {
            wareInfo.wareId = Long.parseLong(simple.wareId);
        }
        wareInfo.wname = simple.wareName;
        wareInfo.imageUrl = simple.imageUrl;
        // The same URL goes into both imageUrl and imageurl.
        wareInfo.imageurl = simple.imageUrl;
        if (!TextUtils.isEmpty(simple.buyCount) && TextUtils.isDigitsOnly(simple.buyCount)) {
            wareInfo.buyCount = Integer.parseInt(simple.buyCount);
            // num mirrors buyCount, so for a buyCount of "3" both read 3.
            wareInfo.num = wareInfo.buyCount;
        }
        wareInfo.jdPrice = simple.jdPriceShow;
        wareInfo.propertyExt = simple.specification;
        wareInfo.unit = simple.unit;
        wareInfo.skuRealWeight = simple.skuRealWeight;
        wareInfo.serviceFeePrice = simple.serviceFeePrice;
        wareInfo.serviceFeePriceTotal = simple.serviceFeePriceTotal;
        data.wareInfo = wareInfo;
    }

    public FloorToggleController getServiceHelper() {
        return serviceHelper;
    }

    public void setServiceHelper(FloorToggleController serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    @Override
    public boolean checkFloorData() {
        return data != null && data.wareInfo != null;
    }

    public static class Data {
        public WareInfo wareInfo;
    }
}
