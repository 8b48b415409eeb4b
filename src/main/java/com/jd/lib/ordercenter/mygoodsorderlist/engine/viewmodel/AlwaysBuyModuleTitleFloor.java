/*
 * Always-buy module title floor with fixed floor type 9, carrying the title text and an int
 * gravity value.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyModuleTitleFloor extends BaseFloorView {

    public String title;
    public int gravity;

    public AlwaysBuyModuleTitleFloor(String title, int gravity) {
        super(9);
        this.title = title;
        this.gravity = gravity;
    }
}
