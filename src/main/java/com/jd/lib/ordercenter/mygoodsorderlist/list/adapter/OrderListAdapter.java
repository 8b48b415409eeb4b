/*
 * Shows search results from a caller-owned List of Product, one row per entry. The page then edits
 * that list in place: deleteOrder removes rows, and updateOrder re-queries one order and rewrites
 * its price. Both set the changed flag, which the host reads through hasChanged to learn whether
 * the results were touched. The AdapterListener is told when deletions leave the list empty, so
 * the page can swap in its empty view. The two order-id fields are only stored and handed back;
 * the adapter never acts on them by itself.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.list.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.entity.Product;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.Iterator;
import java.util.List;

/**
 * 旧版订单搜索的结果列表：一行一个订单（商品名、价格、订单号），点击进入订单详情（请求码 0）；
 * 详情返回后按订单号删除或重新查询该行
 */
public class OrderListAdapter extends BaseAdapter {

    /**
     * Called only from deleteOrder, and only when the list is empty afterwards and a listener has
     * been set.
     */
    public interface AdapterListener {
        void onShowEmpty();
    }

    private final BaseActivity activity;
    /**
     * Shared with the caller, not copied. Removals and price edits made here show in the caller's
     * list, and changes the caller makes need notifyDataSetChanged.
     */
    private final List<Product> products;
    private AdapterListener adapterListener;
    /**
     * Both id fields start as empty strings and are changed only through their setters.
     */
    private String refreshOrderId = "";
    private String updateOrderId = "";
    /** 列表中的订单被删除或更新过 */
    private boolean changed;

    /**
     * Keeps only the activity and the product list; the remaining arguments are not stored.
     */
    public OrderListAdapter(BaseActivity activity, List<Product> products, String title, String functionId, String testId) {
        this.activity = activity;
        this.products = products;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public String getRefreshOrderId() {
        return refreshOrderId;
    }

    public void setRefreshOrderId(String refreshOrderId) {
        this.refreshOrderId = refreshOrderId;
    }

    public String getUpdateOrderId() {
        return updateOrderId;
    }

    public void setUpdateOrderId(String updateOrderId) {
        this.updateOrderId = updateOrderId;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Behaves the same as updateOrder: it re-queries the order and does not remove its row.
     */
    public void refreshOrder(String orderId) {
        updateOrder(orderId);
    }

    /** 重新查询该订单并更新它的行 */
    public void updateOrder(final String orderId) {
        // The flag passed here as false is forwarded to OrderHelper unchanged. If the request
        // fails, onError does nothing, so the row keeps its old price and changed stays as it was.
        OrderHelper.queryOrderInfo(activity, orderId, false, new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // The loop guard checks order for null, so a response without orderInfo updates no
                // price. Every row whose orderId matches gets the price, duplicates included.
                JSONObjectProxy order = httpResponse.getFastJsonObject().optJSONObject("orderInfo");
                for (int i = 0; order != null && i < products.size(); i++) {
                    if (TextUtils.equals(orderId, products.get(i).getOrderId())) {
                        products.get(i).setJdPrice(order.optString("price"));
                    }
                }
                // Set after any response, even when no row matched, so hasChanged reports true
                // once any re-query has come back.
                changed = true;
                notifyDataSetChanged();
            }

            @Override
            public void onError(HttpError httpError) {
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
            }
        });
    }

    public void deleteOrder(String orderId) {
        // Uses the iterator so rows can be removed while walking the list. Every row with a
        // matching id is dropped, not just the first: two rows for order "A" both go.
        Iterator<Product> iterator = products.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(orderId, iterator.next().getOrderId())) {
                iterator.remove();
                changed = true;
            }
        }
        // Notifies even when nothing matched. Deleting from an already empty list still fires
        // onShowEmpty.
        notifyDataSetChanged();
        if (products.isEmpty() && adapterListener != null) {
            adapterListener.onShowEmpty();
        }
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after a deletion the rows below it take new ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered; the three text fields below are always
        // rewritten, so no stale text stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.order_search_list_item, parent, false);
        }
        final Product product = products.get(position);
        ((TextView) convertView.findViewById(R.id.order_search_item_name)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.order_search_item_price)).setText(product.getJdPrice());
        ((TextView) convertView.findViewById(R.id.order_search_item_id)).setText(product.getOrderId());
        // The listener is replaced on every bind, so the product it captures is always the row
        // shown now. Request code 0 is what lets the page's result handling find its way back to
        // this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", product.getOrderId());
                DeepLinkOrderCenterHelper.startOrderDetailForResult(activity, bundle, 0);
            }
        });
        return convertView;
    }
}
