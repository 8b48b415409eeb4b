/*
 * Runs after parsing on AlwaysBuyEntity results and ignores any other NetworkResult. Each of the
 * three modules is numbered on its own, starting again at 1. A module that is null, or whose item
 * list is null, is skipped.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.parser;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.AlwaysBuyEntity;

import java.util.List;

/**
 * 常购清单解析后的处理：给常购、可能想买、推荐中的商品按所在模块编上位置（从 1 开始），供埋点使用
 */
public final class AlwaysBuyParser extends PriorityTask {

    @Override
    public final void process(NetworkResult result) {
        if (!(result instanceof AlwaysBuyEntity)) {
            return;
        }
        AlwaysBuyEntity entity = (AlwaysBuyEntity) result;
        if (entity.alwaysBuy != null) {
            // Numbering changes the sku objects in place; nothing is returned.
            numberSkus(entity.alwaysBuy.items);
        }
        if (entity.mayBuy != null) {
            numberSkus(entity.mayBuy.items);
        }
        if (entity.recommendSkus != null) {
            numberSkus(entity.recommendSkus.items);
        }
    }

    private static void numberSkus(List<AlwaysBuySku> skus) {
        if (skus == null) {
            return;
        }
        // A position is the list index plus one, and null entries still use up a number: [a, null,
        // b] gives a=1 and b=3.
        for (int i = 0; i < skus.size(); i++) {
            AlwaysBuySku sku = skus.get(i);
            if (sku != null) {
                sku.position = i + 1;
            }
        }
    }
}
