/*
 * Tip floor of fixed type 4001 that holds an icon URL and tip text as given.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

public class TipFloor extends BaseFloorView {
    public String tip;
    public String iconUrl;

    public TipFloor(String iconUrl, String tip) {
        super(4001); //提示楼层类型
        this.iconUrl = iconUrl;
        this.tip = tip;
    }

}
