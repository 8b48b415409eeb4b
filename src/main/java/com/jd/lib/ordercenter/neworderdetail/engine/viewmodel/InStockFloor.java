/*
 * Stock-in status floor that on bind shows an icon and a status text in one text view.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.BaseFloorParam;

/**
 * 入库状态楼层
 */
public class InStockFloor extends BaseFloorView{

    public String icon;
    public String status;

    public InStockFloor(int type, String icon, String status) {
        super(type);
        this.icon = icon;
        this.status = status;
    }

    @Override
    public void doBusiness(DetailEngine uiHolder, BaseFloorParam param) {
        super.doBusiness(uiHolder, param);
        // The icon is applied before the text on the same view with an empty fallback; uiHolder is
        // used unchecked, so it must be non-null.
        uiHolder.setIconText(R.id.in_stock_text, icon, "")
                .bindText(R.id.in_stock_text, status);
    }
}
