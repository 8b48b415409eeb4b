/*
 * View model for an amount row holding two texts, an image, an operation type and a jump URL.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 * Description:商品金额楼层
 */
public class AmountItemFloor extends BaseFloorView {
    public String t1 = "";
    public String t2 = "";
    public String imgUrl = "";
    public int opType;
    public String jumpUrl = "";


    public AmountItemFloor() {
        super(3017);
    }

    /**
     * Only this constructor sets opType to 1; the no-argument form uses type 3017 and keeps the
     * int default of 0.
     */
    public AmountItemFloor(int type) {
        super(type);
        opType = 1;
    }
}
