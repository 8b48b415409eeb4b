/*
 * Wraps a map from vendor id string to that vendor's floor module, and each module bundles shop,
 * ware id, buyer message, freight insurance and contact sub-objects. The map is exposed both as a
 * public field and through a getter that returns the same reference. The no-argument constructor
 * leaves the map null. LgBusiData holds the same map type directly, without this wrapper.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import java.util.List;
import java.util.Map;

/**
 * orderDetailInfo 中按商家 id 分组的店铺楼层信息
 */
public class ShopInfoMap {
    public Map<String, FloorMoudle> shopInfoMap;

    public ShopInfoMap() {
    }

    public ShopInfoMap(Map<String, FloorMoudle> shopInfoMap) {
        this.shopInfoMap = shopInfoMap;
    }

    public Map<String, FloorMoudle> getShopInfoMap() {
        return shopInfoMap;
    }

    /**
     * 一个商家的各楼层：店铺、商品、买家留言、运费险、联系方式
     */
    public static class FloorMoudle {
        /**
         * Each sub-object is a plain field with no default, so any of them may be null and must be
         * checked before reading.
         */
        public ShopInfoM SIF_M;
        public WareIdsM WIF_M;
        public BuyerMsgM BMF_M;
        public FreightInsuranceM FIF_M;
        public ContactInfoM CIF_M;
        public String maxPriceWareId;

        public String getMaxPriceWareId() {
            return maxPriceWareId;
        }
    }

    /**
     * These fields mirror FloorListInfo's sif_ fields, except that the first is named sifP1 here
     * rather than sif_p1.
     */
    public static class ShopInfoM {
        public long venderId;
        public String shopId;
        public String shopName;
        public boolean canGoToShop;
        public String serviceEmailAddr;
        public String serviceEmailTitle;
        public String sifP1;
        public String sif_p2Url;
        public int sif_p2OpType;
        public String sif_p3;
        public String sif_p4;
        public String sif_p4JumpUrl;
        public int sif_p4OpType;
        public String sif_p5;
    }

    public static class WareIdsM {
        public List<String> wareIds;
    }

    public static class BuyerMsgM {
        public String bmf_p1;
        public String bmf_p2;
        public String remark;
    }

    public static class FreightInsuranceM {
        public String fif_p1;
        public List<OrderInfo.FeeLabel> freightInsuranceList;
    }

    public static class ContactInfoM {
        public List<RelationWayData> contactList;
    }
}
