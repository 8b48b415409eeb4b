/*
 * Gathers shop display data, including name, ids, shop link, email and contact entries, for the
 * shop-info floor from one of two sources: an OrderInfo plus an optional FloorListInfo, or a
 * single ShopInfoMap.ShopInfoM. Both constructors fill the same fields, so code reading them need
 * not know which source built the floor.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;

public class ShopInfoFloor extends BaseFloorView {
    public String shopName;
    public String shopId;
    public long venderId;
    public boolean canGoToShop;
    public String emailTitle;
    public String emailAddr;

    /*-----op始-----*/
    public String shopIcon;
    public String shopJumpUrl;
    public int shopOpType;

    public String supporterIcon;
    public String contactSupporter;

    public String emailIcon;

    public int imOpType;
    public String imUrl;
    /*-----op终-----*/

    public ShopInfoFloor(int floorType, OrderInfo orderInfo, FloorListInfo floorListInfo) {
        // orderInfo is dereferenced without checks and must be non-null.
        super(floorType);
        this.shopName = orderInfo.shopName;
        this.shopId = orderInfo.shopId;
        this.venderId = orderInfo.venderId;
        this.canGoToShop = orderInfo.canGoToShop;
        this.emailAddr = orderInfo.serviceEmailAddr;
        this.emailTitle = orderInfo.serviceEmailTitle;
        // With a null floorListInfo, the icon, jump and contact fields keep their defaults: null
        // strings and zero op types.
        if (floorListInfo != null) {
            this.shopIcon = floorListInfo.sif_p1;
            this.shopJumpUrl = floorListInfo.sif_p2Url;
            this.shopOpType = floorListInfo.sif_p2OpType;
            this.supporterIcon = floorListInfo.sif_p3;
            this.contactSupporter = floorListInfo.sif_p4;
            this.emailIcon = floorListInfo.sif_p5;
            this.imOpType = floorListInfo.sif_p4OpType;
            this.imUrl = floorListInfo.sif_p4JumpUrl;
        }
    }

    /**
     * Fills the same fields from a ShopInfoM with no null check; the shop icon is read from sifP1,
     * while the other entries use the sif_p names.
     */
    public ShopInfoFloor(int floorType, ShopInfoMap.ShopInfoM shopInfoM){
        super(floorType);
        this.shopName = shopInfoM.shopName;
        this.shopId = shopInfoM.shopId;
        this.venderId = shopInfoM.venderId;
        this.canGoToShop = shopInfoM.canGoToShop;
        this.emailAddr = shopInfoM.serviceEmailAddr;
        this.emailTitle = shopInfoM.serviceEmailTitle;
        this.shopIcon = shopInfoM.sifP1;
        this.shopJumpUrl = shopInfoM.sif_p2Url;
        this.shopOpType = shopInfoM.sif_p2OpType;
        this.supporterIcon = shopInfoM.sif_p3;
        this.contactSupporter = shopInfoM.sif_p4;
        this.emailIcon = shopInfoM.sif_p5;
        this.imOpType = shopInfoM.sif_p4OpType;
        this.imUrl = shopInfoM.sif_p4JumpUrl;
    }
}
