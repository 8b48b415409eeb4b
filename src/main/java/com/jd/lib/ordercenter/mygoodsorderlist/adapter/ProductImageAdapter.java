/*
 * Backs a RecyclerView of product thumbnails for one order. Each wareInfos entry's own type picks
 * its view: type 1 inflates the product image layout and type 2 builds a bare spacer view. Binding
 * loads the thumbnail and the order's mark image, attaches a ProductClickListener and sets corner
 * rounding. ProductClickListener reads the order and listener fields back at click time. With
 * roundCorners on, only the two ends of the image run get 13-unit corners; otherwise each image is
 * rounded on all four corners.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.BaseWareInfo;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.PlaceWareInfo;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderRedirectHandler;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 订单商品图片列表
 */
public final class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder> {

    /**
     * May be null; getItemCount and getItemViewType treat null as an empty list.
     */
    private List<BaseWareInfo> wareInfos;
    private String mark;
    private Context context;
    /**
     * Read by ProductClickListener when a tap happens, so updateOrder changes which order a later
     * click opens.
     */
    Order order;

    /**
     * Receives the openOrderDetail calls made by ProductClickListener.
     */
    OrderRedirectHandler listener;

    /**
     * False by default, so each image gets four rounded corners until setRoundCorners(true) limits
     * rounding to the outer ends.
     */
    boolean roundCorners = false;

    /**
     * Only a type-1 entry that is a WareInfo is fully bound; a PlaceWareInfo only gets its width
     * set, and other entries are left as created.
     */
    @Override
    public final void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        BaseWareInfo baseWareInfo = wareInfos.get(position);
        if (baseWareInfo.getWareInfoType() == 1 && baseWareInfo instanceof WareInfo) {
            WareInfo wareInfo = (WareInfo) baseWareInfo;
            // An empty url skips the image load entirely.
            if (!TextUtils.isEmpty(wareInfo.imageurl)) {
                JDDisplayImageOptions options = new JDDisplayImageOptions();
                options.setPlaceholder(2);
                JDImageUtils.displayImage(wareInfo.imageurl, imageViewHolder.image, options);
            }
            // A new listener on each bind ties the click to this bind's position, since holders
            // are recycled across positions.
            ProductClickListener clickListener = new ProductClickListener(this, position);
            imageViewHolder.image.setOnClickListener(clickListener);
            // Rounding is set in every branch, so a recycled holder never keeps the corners from
            // its previous position.
            if (roundCorners) {
                int itemCount = getItemCount();
                if (itemCount > 1) {
                    // 末尾是占位项时，最后一张商品图在倒数第二位
                    if (this.getItemViewType(itemCount - 1) == 2) {
                        // Example: five entries whose last is a spacer give itemCount 5. Position
                        // 0 rounds top-left and bottom-left, position 3 rounds top-right and
                        // bottom-right, and positions 1 and 2 stay square.
                        if (position == 0 ){
                            Float radius = 13f;
                            RoundingParams roundingParams = RoundingParams.fromCornersRadii(radius,
                                    0f,
                                    0f,
                                    radius);
                            GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                            hierarchy.setRoundingParams(roundingParams);
                        } else if( position == itemCount-2) {
                            Float radius = 13f;
                            RoundingParams roundingParams = RoundingParams.fromCornersRadii(0f,
                                    radius,
                                    radius,
                                    0f);
                            GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                            hierarchy.setRoundingParams(roundingParams);
                        } else {
                            RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
                            GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                            hierarchy.setRoundingParams(roundingParams);
                        }
                    } else {
                        // Without a trailing spacer, three products round position 0 on the left
                        // and position 2 on the right.
                        if (position == 0 ){
                            Float radius = 13f;
                            RoundingParams roundingParams = RoundingParams.fromCornersRadii(radius,
                                    0f,
                                    0f,
                                    radius);
                            GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                            hierarchy.setRoundingParams(roundingParams);
                        } else if(position == itemCount-1) {
                            Float radius = 13f;
                            RoundingParams roundingParams = RoundingParams.fromCornersRadii(0f,
                                    radius,
                                    radius,
                                    0f);
                            GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                            hierarchy.setRoundingParams(roundingParams);
                        } else {
                            RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
                            GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                            hierarchy.setRoundingParams(roundingParams);
                        }
                    }
                } else {
                    // A lone item is rounded on all four corners, the same as when roundCorners is
                    // off.
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(13f);
                    GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                    hierarchy.setRoundingParams(roundingParams);
                }
            } else {
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(13f);
                GenericDraweeHierarchy hierarchy = imageViewHolder.image.getHierarchy();
                hierarchy.setRoundingParams(roundingParams);
            }

            // The mark comes from order.mark and shows on every product image; setting GONE on
            // empty stops a recycled holder from showing an old mark.
            if (!TextUtils.isEmpty(mark)) {
                imageViewHolder.markView.setVisibility(View.VISIBLE);
                JDImageUtils.displayImage(mark, imageViewHolder.markView);
            } else {
                imageViewHolder.markView.setVisibility(View.GONE);
            }
        } else if (baseWareInfo instanceof PlaceWareInfo) {
            PlaceWareInfo placeWareInfo = (PlaceWareInfo) baseWareInfo;
            // Only the width changes; a spacer built in onCreateViewHolder keeps its 1 px height.
            imageViewHolder.itemView.getLayoutParams().width = placeWareInfo.placeWidth;
        }
    }


    /**
     * viewType comes from getItemViewType, which returns the entry's own getWareInfoType.
     */
    @Override
    public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.order_product_img_item, parent, false));
                break;
            case 2:
                // A bare View has no children, so this holder's image and markView are null;
                // onBindViewHolder only touches their itemView.
                View placeView = new View(context);
                placeView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
                viewHolder = new ImageViewHolder(placeView);
                break;
            // Any other type also inflates the product layout, but binding fills it only for type
            // 1.
            default:
                viewHolder = new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.order_product_img_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * order must be non-null because its mark is read at once.
     */
    public ProductImageAdapter(Context context, List<BaseWareInfo> wareInfos, Order order, OrderRedirectHandler listener) {
        this.context = context;
        this.wareInfos = wareInfos;
        this.mark = order.mark;
        this.order = order;
        this.listener = listener;
    }

    /**
     * Looks up the image and mark views by id once, when each view is created.
     */
    static final class ImageViewHolder extends RecyclerView.ViewHolder {

        // 商品图片和角标
        public SimpleDraweeView image;
        public ImageView markView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageurl);
            markView = itemView.findViewById(R.id.image_mark);
        }
    }

    /**
     * Also refreshes the cached mark; rows show it only when rebound, while later clicks see the
     * new order at once.
     */
    public final void updateOrder(Order order) {
        this.mark = order.mark;
        this.order = order;
    }

    public final void setRoundCorners(boolean value) {
        this.roundCorners = value;
    }

    /**
     * Replaces the list reference; a null list counts as empty.
     */
    public final void setWareInfos(List<BaseWareInfo> wareInfos) {
        this.wareInfos = wareInfos;
    }

    /**
     * Positions past the end, or any position when the list is null, report type 2, the spacer
     * type.
     */
    @Override
    public final int getItemViewType(int position) {
        if (wareInfos != null && wareInfos.size() > position) {
            return wareInfos.get(position).getWareInfoType();
        } else {
            return 2;
        }
    }

    /**
     * Ids equal positions, so they shift whenever the list changes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return wareInfos == null ? 0 : wareInfos.size();
    }

}
