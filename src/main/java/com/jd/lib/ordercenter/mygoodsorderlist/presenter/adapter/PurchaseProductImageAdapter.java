/*
 * Binds a list of SkuRespList to image cells, one per sku. The list and the PurchaseOrderListData
 * (productTag) can both be swapped through the setters after construction. Every cell's click
 * reads the current productTag when the click happens, so it always opens the detail of whichever
 * purchase order was set last. The setters do not refresh the view; whoever calls them must notify
 * the adapter afterwards.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.model.SkuRespList;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.LogisticsInfoViewModel;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 采购单多商品时的横向商品图列表；点击任一张图打开该采购单详情
 */
public class PurchaseProductImageAdapter extends RecyclerView.Adapter<PurchaseProductImageAdapter.ViewHolder> {
    private final Context context;
    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder is never called.
     */
    private List<SkuRespList> list;
    private PurchaseOrderListData productTag;
    private final LogisticsInfoViewModel logisticsInfoViewModel;

    public PurchaseProductImageAdapter(Context context, List<SkuRespList> list, PurchaseOrderListData productTag, LogisticsInfoViewModel logisticsInfoViewModel) {
        this.context = context;
        this.list = list;
        this.productTag = productTag;
        this.logisticsInfoViewModel = logisticsInfoViewModel;
    }

    /**
     * Replaces the order that clicks open, without rebinding; listeners already attached pick up
     * the new value, because they read the field when clicked.
     */
    public void setData(PurchaseOrderListData productTag) {
        this.productTag = productTag;
    }

    /**
     * Does not notify; call notifyDataSetChanged after this, or the RecyclerView keeps its old
     * count.
     */
    public void setList(List<SkuRespList> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_product_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null sku or an empty imgUrl skips only the image load; the mark is still hidden and
        // the click is still wired.
        SkuRespList sku = list.get(position);
        if (sku != null && !TextUtils.isEmpty(sku.imgUrl)) {
            JDDisplayImageOptions options = new JDDisplayImageOptions();
            // The placeholder value goes through to JDDisplayImageOptions unchanged.
            options.setPlaceholder(2);
            JDImageUtils.displayImage(sku.imgUrl, holder.productImg, options);
        }
        // Forced hidden on every bind, so a recycled cell never shows a mark.
        holder.markImg.setVisibility(View.GONE);
        holder.productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no order set, a tap does nothing. String concatenation turns btoId into the
                // purchaseOrderId extra, for example 123 becomes "123".
                if (productTag != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("purchaseOrderId", "" + productTag.btoId);
                    DeepLinkOrderCenterHelper.startPurchaseOrderDetail(context, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. It holds only the two image views
     * that onBindViewHolder uses.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg;
        ImageView markImg;

        ViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView) itemView.findViewById(R.id.imageurl);
            markImg = (ImageView) itemView.findViewById(R.id.image_mark);
        }
    }
}
