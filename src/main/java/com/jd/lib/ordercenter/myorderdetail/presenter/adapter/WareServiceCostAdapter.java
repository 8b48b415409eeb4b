/*
 * Lists an order's wares with their service-fee details, one row per WareInfo in the list given to
 * the constructor. Each row shows the buy count, sale unit, real weight, unit and total service
 * fee prefixed with a yuan sign, and a rounded product image. Only the first row shows the shop
 * name, so the rows read as one shop's group.
 */
package com.jd.lib.ordercenter.myorderdetail.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class WareServiceCostAdapter extends RecyclerView.Adapter<WareServiceCostAdapter.WareServiceCostViewHolder> {

    private Context mContext;
    private List<WareInfo> list;
    private String shopName;

    public WareServiceCostAdapter(Context context, List<WareInfo> mData, String shopName) {
        this.mContext = context;
        this.list = mData;
        this.shopName = shopName;
    }

    @NonNull
    @Override
    public WareServiceCostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lib_order_item_ware_service_cost, parent, false);
        return new WareServiceCostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WareServiceCostViewHolder holder, int position) {
        // No null check on list is needed here because getItemCount returns 0 for a null list, so
        // no row is bound.
        WareInfo wareInfo = list.get(position);

        if(wareInfo != null) {
            // buyCount is concatenated onto an empty string so that it fills the resource's format
            // argument as text.
            holder.tvWareCount.setText(mContext.getResources().getString(R.string.lib_order_ware_sale_count,"" + wareInfo.buyCount));
            holder.tvSaleUnit.setText(mContext.getResources().getString(R.string.lib_order_ware_sale_unit,wareInfo.unit));

            holder.settleWeight.setText(wareInfo.skuRealWeight);

            // The shop name appears on the first row only; other rows hide it explicitly because
            // recycled holders may have shown it.
            if(position == 0) {
                holder.tvShopName.setVisibility(View.VISIBLE);
                holder.tvShopName.setText(!TextUtils.isEmpty(shopName) ? shopName : "");
            }else {
                holder.tvShopName.setVisibility(View.GONE);
            }

            // An empty fee gives empty text rather than a lone currency sign; a non-empty fee is
            // prefixed with ¥ and passed to OrderUtil.getScalePrice with 0.6f.
            holder.serviceCostStandardPrice.setText(!TextUtils.isEmpty(wareInfo.serviceFeePrice) ? OrderUtil.getScalePrice("\u00a5" + wareInfo.serviceFeePrice, 0.6f) : "");

            holder.serviceCostStandardPriceTotal.setText(!TextUtils.isEmpty(wareInfo.serviceFeePriceTotal) ? OrderUtil.getScalePrice("\u00a5" + wareInfo.serviceFeePriceTotal, 0.6f) : "");

            // The corner radius of 8dp is converted to pixels for the device, and the placeholder
            // drawable shows while the image loads.
            JDDisplayImageOptions options = JDDisplayImageOptions.createSimple().displayer((new JDRoundedBitmapDisplayer(DPIUtil.dip2px(8.0f))));
            options.setPlaceholder(R.drawable.lib_order_place_holder);
            JDImageUtils.displayImage(wareInfo.imageurl, holder.purOrderWareImg, options);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Caches one ware row's views once per inflated layout so that onBindViewHolder only sets
     * their content.
     */
    class WareServiceCostViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView purOrderWareImg;
        TextView tvWareCount;
        TextView tvSaleUnit;
        TextView tvShopName;
        TextView settleWeight;
        TextView serviceCostStandardPrice;
        TextView serviceCostStandardPriceTotal;

        public WareServiceCostViewHolder(@NonNull View itemView) {
            super(itemView);

            purOrderWareImg = itemView.findViewById(R.id.purchase_order_ware_img);
            tvWareCount = itemView.findViewById(R.id.tvWareCount);
            tvSaleUnit = itemView.findViewById(R.id.tvSaleUnit);
            tvShopName = itemView.findViewById(R.id.tvShopName);
            settleWeight = (TextView)itemView.findViewById(R.id.settle_weight);
            serviceCostStandardPrice = itemView.findViewById(R.id.service_cost_standard_price);
            serviceCostStandardPriceTotal = itemView.findViewById(R.id.predict_service_cost_value);
        }
    }
}
