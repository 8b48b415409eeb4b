/*
 * Holds the view state of the order list's frequently-bought section: whether its button shows,
 * the entrance type and the section data. getAlwaysBuy creates an empty entity on first use, so
 * the derived checks below never read a null entity.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.state;

import android.text.TextUtils;

import com.jd.lib.ordercenter.mygoodsorderlist.bean.AlwaysBuyEntity;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * <br>
 * 订单列表，常购模块状态封装<br>
 */
public final class AlwaysBuyState extends BaseState {
    /**
     * 常购订单按钮，可见状态
     */
    public boolean visible;
    /**
     * 常购入口类型
     */
    public String entranceType;
    /**
     * 常购订单的总数据结构
     */
    public AlwaysBuyEntity alwaysBuy;

    public AlwaysBuyState() {
        // The button starts out visible.
        visible = true;
    }

    @Override
    public final void clearState(int params) {
    }

    public final AlwaysBuyEntity getAlwaysBuy() {
        if (null == alwaysBuy) {
            alwaysBuy = new AlwaysBuyEntity();
        }
        return alwaysBuy;
    }

    /**
     * True only when mayBuy exists, foldFirst is exactly "1" and foldStart is positive; for
     * example, foldFirst "1" with foldStart 0 is not foldable.
     */
    public final boolean isFoldable() {
        return getAlwaysBuy().mayBuy != null &&
                !TextUtils.isEmpty(getAlwaysBuy().mayBuy.foldFirst) &&
                "1".equals(getAlwaysBuy().mayBuy.foldFirst) &&
                getAlwaysBuy().mayBuy.foldStart > 0;
    }


    /**
     * 仅有一个推荐商品时返回"1"，否则返回"2"
     */
    public final String getRecommendType() {
        // A null SKU list or null items gives "2", the same result as zero items or several.
        return getAlwaysBuy().recommendSkus != null &&
                getAlwaysBuy().recommendSkus.items != null &&
                getAlwaysBuy().recommendSkus.items.size() == 1 ?
                "1" : "2";
    }
}
