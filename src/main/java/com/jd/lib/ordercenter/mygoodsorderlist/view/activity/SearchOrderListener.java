/*
 * Turns one search page into Product rows and hands them to
 * OrderSearchActivity.handleSearchResult. isLoadMore tells the page to append or replace. A
 * response without an orderList gives an empty list, while a failed request gives null, and the
 * page handles the two differently.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import com.weltetia.common.entity.Product;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * 搜索订单的回调：每个订单取第一个商品作为一行交给页面；失败时交回 null（首页显示空结果，加载更多则停止翻页）
 */
final class SearchOrderListener implements HttpGroup.OnCommonListener {
    final OrderSearchActivity activity;
    final boolean isLoadMore;

    SearchOrderListener(OrderSearchActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        ArrayList<Product> list = new ArrayList<Product>();
        // A missing orderList array gives an empty list, not null.
        JSONArrayPoxy orders = httpResponse.getFastJsonObject().optJSONArray("orderList");
        for (int i = 0; orders != null && i < orders.length(); i++) {
            list.add(toProduct(orders.getJSONObject(i)));
        }
        // Called on success even when the list is empty.
        activity.handleSearchResult(isLoadMore, list);
    }

    @Override
    public void onError(HttpError httpError) {
        activity.handleSearchResult(isLoadMore, null);
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    /**
     * Order-level fields come from the order itself; the name, ware id, image and count come only
     * from the first entry of wareInfoList. An order with three wares becomes one row named after
     * the first. An order without wares keeps only its id and price.
     */
    static Product toProduct(JSONObjectProxy order) {
        Product product = new Product();
        product.setOrderId(order.optString("orderId"));
        product.setJdPrice(order.optString("price"));
        JSONArrayPoxy wares = order.optJSONArray("wareInfoList");
        if (wares != null && wares.length() > 0) {
            JSONObjectProxy ware = wares.getJSONObject(0);
            product.setId(ware.optLong("wareId"));
            product.setName(ware.optString("wname"));
            // The same imageurl goes into both image arguments.
            product.setImage(ware.optString("imageurl"), ware.optString("imageurl"));
            product.setNum(ware.optInt("num"));
        }
        return product;
    }
}
