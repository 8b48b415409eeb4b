/*
 * Shows the product thumbnails of one order as a RecyclerView list, each row holding a product
 * image and a corner-mark image. The order supplies one mark URL that is used on every row. A tap
 * on a thumbnail passes the order and the row's index to LogisticsInfoViewModel.goToOrderDetail.
 * The ware list and the order are held by reference, so the expand flag flipped here is the one on
 * the caller's order.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.LogisticsInfoViewModel;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ViewHolder> {

	private Context context;
	private List<WareInfo> list;
	private String markUrl;
	private Order productTag;
	private LogisticsInfoViewModel mLogisticsInfoViewModel;

	/**
	 * The order must be non-null, because its mark is read right here.
	 */
	public ProductImageAdapter(final Context context, final List<WareInfo> list,
							   final Order productTag,LogisticsInfoViewModel mLogisticsInfoViewModel) {
		this.context = context;
		this.list = list;
		markUrl = productTag.mark;//设置角标图片url
		this.productTag = productTag;
		this.mLogisticsInfoViewModel = mLogisticsInfoViewModel;
	}

	/**
	 * Swaps the order and the mark but does not refresh any rows; rows already bound keep the old
	 * mark until they are bound again or the caller notifies a change.
	 */
	public void setData(Order productTag){
		markUrl = productTag.mark;//设置角标图片url
		this.productTag = productTag;
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(context).inflate( R.layout.order_product_img_item,parent,false);
		return new ViewHolder (view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// A null product or an empty image URL skips the image load, but the row still gets its
		// click listener and its mark.
		final WareInfo product = list.get(position);
		if (null != product&&!TextUtils.isEmpty(product.imageurl)) {
			// 配置图片
			JDDisplayImageOptions displayImageOptions = new JDDisplayImageOptions();
			displayImageOptions.setPlaceholder(2);
			JDImageUtils.displayImage(product.imageurl, holder.productImg, displayImageOptions);
		}
		// The listener is rebuilt on each bind, so it captures the current position and order; the
		// position is the product's index within this order's list.
		holder.productImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mLogisticsInfoViewModel.goToOrderDetail(productTag,position);
			}
		});
		if (!TextUtils.isEmpty(markUrl)) {
			holder.markImg.setVisibility(View.VISIBLE);
			JDImageUtils.displayImage(markUrl, holder.markImg);
		} else {
			holder.markImg.setVisibility(View.GONE);
		}
	}

	@Override
	public long getItemId(final int position) {
		// The id is the row index, so it names a slot, not a product.
		return position;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so nothing is bound until setList supplies data.
		return list == null ? 0 : list.size();
	}

	public List<WareInfo> getList() {
		return list;
	}

	public void setList(final List<WareInfo> list) {
		this.list = list;
	}

	/**
	 * 展开/收起商品列表：切换订单上的展开标记并刷新
	 */
	public void showLimitCount() {
		// Flips the flag on the shared order and rebinds every row.
		productTag.productListHasExpand = !productTag.productListHasExpand;
		notifyDataSetChanged();
	}

	static class ViewHolder extends RecyclerView.ViewHolder{
		public ImageView productImg;
		public ImageView markImg;
		public ViewHolder(View itemView) {
			super(itemView);
			productImg = (ImageView) itemView.findViewById(R.id.imageurl);//商品图
			markImg = (ImageView) itemView.findViewById(R.id.image_mark);//角标图
		}
	}
}
