/*
 * Frequently bought product item, tagged as type 1 for mixed BaseOrder lists. alwayBuyToProduct
 * copies its sku, title and image into a Product with a quantity of 1.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

import com.weltetia.common.entity.Product;

import java.util.ArrayList;

public class AlwaysBuyOrder implements BaseOrder {

    public long sku;
    public String jdPrice;//商品价格
    public int skuTypeId;
    public String desc;//商品标题
    public String imgUrl;//图片
    public String priceDiffText;

    public int hasPriceDiff;//是否有降价信息
    public int purchaseReminder;//是否有采购提示
    public String purchaseReminderIcon;

    public int buyCount;//购买次数

    public WarePromotionInfo warePromotionInfo;//活动信息

    public String eventParam;//埋点参数

    public String sourceValue;

    public ArrayList<ExcutableButton> buttons;//可能没有

    //no json field
    public boolean canBeDelete = false;

    @Override
    public int getType() {
        return 1;
    }

    /**
     * A null input still returns an empty Product, never null. The image is set with the imgUrl
     * and "" as its second argument.
     */
    public static Product alwayBuyToProduct(AlwaysBuyOrder alwaysBuyOrder) {
        Product product = new Product();
        if (alwaysBuyOrder != null) {
            product.setId(alwaysBuyOrder.sku);
            product.setNum(1);
            product.setName(alwaysBuyOrder.desc);
            product.setImage(alwaysBuyOrder.imgUrl, "");
        }
        return product;
    }
}
