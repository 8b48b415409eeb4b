/*
 * Flattens one WareInfo into a product row: product link and display data, an add-to-cart action
 * and a repair/return action, each with its own op type, URL and state, plus dynamic icons and a
 * picture mark. Only the two action titles and showArrow come from the caller.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

public class WareInfoFloor extends BaseFloorView {

    /*--- 当前商品信息 ---*/
    public String imageUrl;
    public String wareName;
    public long wareId;
    public String wareUrl;
    public int wareOpType;
    public String propertyExt;
    public String jdPriceShow;

    /*----- 加入购物车 -----*/
    public String addCartTitle;
    public int addCartOpType;
    public String addCartUrl;
    public int addCartState;

    /*----- 返修退换货 -----*/
    public String repairTitle;
    public int repairOpType;
    public String repairUrl;
    public int repairState;

    public List<String> dynamicIcons;
    public boolean showArrow;
    public String warePicMarkInfo;

    public WareInfoFloor(int floorType, WareInfo wareInfo, String addCartTitle, String repairTitle, boolean showArrow) {
        super(floorType);
        this.imageUrl = wareInfo.imageurl;
        // Name and price come from getName() and getJdPriceForShow() rather than raw fields, so
        // whatever those getters return is captured once here.
        this.wareName = wareInfo.getName();
        this.wareId = wareInfo.wareId;
        this.wareUrl = wareInfo.wareUrl;
        this.wareOpType = wareInfo.wareOpType;
        this.propertyExt = wareInfo.propertyExt;
        this.jdPriceShow = wareInfo.getJdPriceForShow();

        this.addCartTitle = addCartTitle;
        this.addCartOpType = wareInfo.addCartOpType;
        this.addCartUrl = wareInfo.addCartUrl;
        this.addCartState = wareInfo.addCartState;

        this.repairTitle = repairTitle;
        this.repairOpType = wareInfo.repairOpType;
        this.repairUrl = wareInfo.repairUrl;
        this.repairState = wareInfo.repairState;
        // The icon list is shared by reference with the WareInfo, not copied.
        this.dynamicIcons = wareInfo.dynamicIcons;
        this.showArrow = showArrow;
        this.warePicMarkInfo = wareInfo.warePicMarkInfo;
    }
}
