package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

/****************
 *
 * 常购推荐的商品
 */
public class RecomendProduct implements BaseOrder {

    public AlwaysBuyOrder leftProduct;
    public AlwaysBuyOrder rightProduct;

    @Override
    public int getType() {
        // Constant 2 marks this entry as a left/right recommended-product pair.
        return 2;
    }

    // The type is fixed, so setting it has no effect.
    public void setType(int type) {

    }
}
