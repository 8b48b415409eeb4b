/*
 * Feeds a list view with an order's product rows: at most three rows until showAll is called, then
 * all of them, each with an add-to-cart icon. setData swaps the ware list, and addToCart stores
 * the order type parsed from a code string. On a click, getView turns the row's ware into a
 * Product using that order type and passes it with the row's icon to the registered Callback. The
 * callback is read at click time, so setCallback may be called after rows are already bound.
 */
package com.jd.lib.ordercenter.myorderdetail.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.weltetia.common.entity.Product;
import com.weltetia.common.utils.JDImageUtils;

import java.util.ArrayList;

/**
 * 订单详情页（旧版）的商品列表：先显示前三件，展开后显示全部；每行可加入购物车。
 */
public class ProductListAdapter extends BaseAdapter {
    /** 未展开时显示的商品数 */
    private static final int FOLDED_COUNT = 3;

    /** 商品行的“加入购物车” */
    public interface Callback {
        void onAddToCart(Product product, ImageView icon);
    }

    private final Context context;
    private final OrderDetailModel model;
    private ArrayList<WareInfo> wares;
    private Callback callback;
    private boolean expanded;
    private String source;
    private int orderType;

    public ProductListAdapter(Context context, ArrayList<WareInfo> wares, OrderDetailModel model) {
        this.context = context;
        // A null list becomes an empty one, so getCount, getItem and getWareCount never need a
        // null check; setData keeps the same rule.
        this.wares = wares == null ? new ArrayList<WareInfo>() : wares;
        this.model = model;
    }

    public void setData(ArrayList<WareInfo> wares) {
        this.wares = wares == null ? new ArrayList<WareInfo>() : wares;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** 记下加购时上报与转换商品所需的订单信息 */
    public void addToCart(String source, String pageParam, String sourceType, String orderTypeCode, long venderId,
                          int productQuantity, long createTime) {
        this.source = source;
        try {
            // A null or non-numeric code, such as "abc", makes parseInt throw, and orderType falls
            // back to 0; "22" gives 22.
            this.orderType = Integer.parseInt(orderTypeCode);
        } catch (NumberFormatException e) {
            this.orderType = 0;
        }
    }

    public void showAll() {
        expanded = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the full size whatever the folding, so a caller can compare it with getCount: with 5
     * wares folded, getCount is 3 and this is 5.
     */
    public int getWareCount() {
        return wares.size();
    }

    @Override
    public int getCount() {
        // Folded with 5 wares gives min(3, 5) = 3; folded with 2 gives 2; expanded with 5 gives 5.
        // Only showAll sets expanded, and nothing here sets it back to false.
        return expanded ? wares.size() : Math.min(FOLDED_COUNT, wares.size());
    }

    @Override
    public WareInfo getItem(int position) {
        return wares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old content, so every view below is set again on each call.
        // That includes the click listener, which would otherwise still point at the ware the row
        // showed before.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.order_detail_product_item, null);
        final WareInfo ware = getItem(position);
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.product_item_image);
        TextView name = (TextView) view.findViewById(R.id.product_item_name);
        TextView price = (TextView) view.findViewById(R.id.product_item_price);
        TextView count = (TextView) view.findViewById(R.id.product_item_count);
        final ImageView cart = (ImageView) view.findViewById(R.id.product_item_add_cart);
        JDImageUtils.displayImage(ware.imageurl, image);
        name.setText(ware.getName());
        price.setText(ware.getJdPriceForShow());
        count.setText("x" + ware.getNumForOrderDetail());
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The Product is built on click, so it uses the orderType current at click
                    // time, not the one at bind time.
                    callback.onAddToCart(WareInfo.wareInfoToProduct(ware, orderType), cart);
                }
            }
        });
        return view;
    }
}
