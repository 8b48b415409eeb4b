/*
 * Wraps one ExtTagItem under a caller-chosen floor type, applying both top and bottom padding
 * through the base class setters.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.core.model.ExtTagItem;

public class WareInfoSubFloor extends BaseFloorView {

    public ExtTagItem extTagItem;

    public WareInfoSubFloor(int floorType, ExtTagItem extTagItem, int paddingTop, int paddingBottom) {
        super(floorType);
        this.extTagItem = extTagItem;
        setPaddingTop(paddingTop);
        setPaddingBottom(paddingBottom);
    }
}
