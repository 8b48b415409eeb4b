/*
 * Tip floor with fixed floor type 11, carrying the tip text, an icon string and an int gravity
 * value.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyTipFloor extends BaseFloorView  {

    public String tip;
    public String icon;
    public int gravity;

    public AlwaysBuyTipFloor(String tip, String icon, int gravity) {
        super(11);
        this.tip = tip;
        this.icon = icon;
        this.gravity = gravity;
    }
}
