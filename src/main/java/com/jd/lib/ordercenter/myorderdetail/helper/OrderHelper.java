package com.jd.lib.ordercenter.myorderdetail.helper;

import android.content.Context;

import com.weltetia.common.entity.Product;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;

import java.util.ArrayList;

/**
 * 旧版订单页的再次购买：把商品交给加购（core.utils.OrderHelper.addToShoppingCart）
 */
public final class OrderHelper {

    private OrderHelper() {
    }

    public static void buyAgain(Context context, Product product, SourceEntity source, int from) {
        ArrayList<Product> products = new ArrayList<Product>();
        products.add(product);
        com.jd.lib.ordercenter.core.utils.OrderHelper.addToShoppingCart(context, products,
                new SourceEntityInfo(source.getSourceType(), source.getSourceValue()), true, false, false, from);
    }
}
