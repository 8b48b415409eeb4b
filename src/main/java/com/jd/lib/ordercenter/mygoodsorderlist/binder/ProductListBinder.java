/*
 * Lays out the product area of an order row in one of two modes. With several wares it shows a
 * horizontal image list beside a summary price layout. It measures whether the list would run
 * under that layout, and if so it appends a spacer item and gives the layout a background. With
 * one ware it hides the list and fills the image, name, price, count and presale views, with
 * separate paths for virtual orders, interval prices and plain orders. The pixel sizes read in the
 * constructor feed the width check, and the product area's top margin is set last from the
 * logistics row's visibility and the item count.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.BaseWareInfo;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.PlaceWareInfo;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderActionBase;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderRedirectHandler;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.ProductImageAdapter;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDFadeInBitmapDisplayer;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.DpiUtil;
import com.weltetia.common.entity.VirtualOrderInfo;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

public final class ProductListBinder extends OrderActionBase {

    /**
     * Pixel sizes from dimension resources, read once per binder and used only by the width check
     * in multi-ware mode.
     */
    private int listLeftMargin;
    private int imageWidth;
    private int imageRightMargin;
    private int priceLeftMargin;
    private int shadeMargin;

    public ProductListBinder(BaseActivity activity) {
        super(activity);
        listLeftMargin = activity.getResources().getDimensionPixelSize(R.dimen.new_product_list_left);
        imageWidth = activity.getResources().getDimensionPixelSize(R.dimen.new_product_image_width);
        imageRightMargin = activity.getResources().getDimensionPixelSize(R.dimen.new_product_image_right);
        priceLeftMargin = activity.getResources().getDimensionPixelSize(R.dimen.new_order_list_item_price_left);
        shadeMargin = activity.getResources().getDimensionPixelSize(R.dimen.product_list_shade_margin);
    }

    @Override
    public final void bindAction(OrderListBaseViewHolder viewHolder, Order order,
                           OrderRedirectHandler redirectHandler) {
        // Null orders and holders of other types are ignored, and the row is left as it was.
        if (order == null || !(viewHolder instanceof OrderItemViewHolder)) {
            return;
        }

        final OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) viewHolder;
        // The wares are copied into a new list, so the spacer appended below does not change the
        // list that getWareInfoList returned.
        final List<BaseWareInfo> data = new ArrayList<>();
        data.addAll(order.getWareInfoList());
        
        if (data.isEmpty()) {
            itemViewHolder.productLayout.setVisibility(View.GONE);
        } else {
            itemViewHolder.productLayout.setVisibility(View.VISIBLE);
            ProductImageAdapter adapter = null;
            // Multi-ware mode hides every single-ware view, because the holder may have shown a
            // single-ware order before it was recycled.
            if (data.size() > 1) {
                itemViewHolder.priceView.setVisibility(View.GONE);
                itemViewHolder.orderListPrice.setVisibility(View.GONE);
                itemViewHolder.orderNumTv.setVisibility(View.GONE);

                itemViewHolder.priceLayout.setVisibility(View.VISIBLE);

                itemViewHolder.horizontalList.setVisibility(View.VISIBLE);

                // The image list gets an 8 dp top margin here and 0 in single-ware mode, and each
                // mode sets it again on every bind.
                if (itemViewHolder.horizontalList.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) itemViewHolder.horizontalList.getLayoutParams()).topMargin = DPIUtil.dip2px(8);
                }

                itemViewHolder.oneProductNameView.setVisibility(View.GONE);
                itemViewHolder.intervalNameView.setVisibility(View.GONE);
                itemViewHolder.productNameTv.setVisibility(View.GONE);
                itemViewHolder.productNameTv2.setVisibility(View.GONE);
                itemViewHolder.productNameTv3.setVisibility(View.GONE);

                itemViewHolder.productImage.setVisibility(View.GONE);
                itemViewHolder.productMark.setVisibility(View.GONE);

                itemViewHolder.presaleTv.setVisibility(View.GONE);

                itemViewHolder.orderListNumTv.setText(order.wareCountMessageNew);
                // A price containing the yuan sign is shown at text size 17 in one colour
                // resource. Any other price text is shown at size 11 in a second colour resource.
                if (order.listPrice.contains("¥")) {
                    itemViewHolder.allPriceTv.setTextSize(17);
                    itemViewHolder.allPriceTv.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_000000));
                } else {
                    itemViewHolder.allPriceTv.setTextSize(11);
                    itemViewHolder.allPriceTv.setTextColor(ContextCompat.getColor(activity, R.color.oc_8c8c8c));
                }
                itemViewHolder.allPriceTv.setText(NetworkUtils.formatPrice(order.listPrice));

                // A list that already holds a ProductImageAdapter keeps that adapter and refills
                // it below instead of creating a new one.
                if (itemViewHolder.horizontalList.getAdapter() instanceof ProductImageAdapter) {
                    adapter = (ProductImageAdapter) itemViewHolder.horizontalList.getAdapter();
                }
                // Orientation 0 is horizontal. The manager is only installed when a new adapter is
                // created below, so a reused list keeps the manager it already has.
                LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);
                linearLayoutManager.setOrientation(0);

                if (activity != null) {
                    // Width needed by the images, with one gap fewer than there are images.
                    // Example with assumed sizes: left margin 10, image 60, gap 8, shade 20 and
                    // three wares gives 10 + 180 + 16 + 20 = 226 px.
                    int listWidth = listLeftMargin + imageWidth * data.size() + imageRightMargin * (data.size() - 1) + shadeMargin;
                    // Measuring with unspecified specs (0, 0) gives the price layout's natural
                    // width, even before it has been laid out.
                    itemViewHolder.priceLayout.measure(0, 0);
                    int priceWidth = itemViewHolder.priceLayout.getMeasuredWidth();
                    int priceMargin = priceWidth - priceLeftMargin;
                    // priceMargin plus priceLeftMargin is the measured price width, so the space
                    // left for the images is the screen width minus that width. Example: width 100
                    // with priceLeftMargin 12 gives priceMargin 88, and on a 1080 px screen
                    // scrollWidth is 1080 − 88 − 12 = 980. The 226 px list fits, so the background
                    // is cleared.
                    int scrollWidth = DpiUtil.getWidth(activity) - priceMargin - priceLeftMargin;
                    if (listWidth > scrollWidth) { //屏幕宽度-价格宽度-间距 < 列表长度
                        itemViewHolder.priceLayout.setBackgroundResource(R.drawable.products_bg);
                        // When the images overflow, a placeholder item of width priceMargin plus
                        // shadeMargin is added after the last image. The list then has trailing
                        // space as wide as the part the price layout covers.
                        PlaceWareInfo placeWareInfo = new PlaceWareInfo();
                        placeWareInfo.placeWidth = priceMargin + shadeMargin;
                        data.add(placeWareInfo);
                    } else {
                        itemViewHolder.priceLayout.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

                // A new adapter is installed with the layout manager. A reused adapter is given
                // the current order and list and then notified, so it drops the wares of the order
                // it showed before.
                if (adapter == null) {
                    adapter = new ProductImageAdapter(activity.getThisActivity(), data, order, redirectHandler);
                    adapter.setRoundCorners(true);
                    itemViewHolder.horizontalList.setLayoutManager(linearLayoutManager);
                    itemViewHolder.horizontalList.setAdapter(adapter);
                } else {
                    adapter.setRoundCorners(true);
                    adapter.updateOrder(order);
                    adapter.setWareInfos(data);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Single-ware mode takes the list's top margin back to 0 and hides the summary
                // price layout used by multi-ware rows.
                if (itemViewHolder.horizontalList.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) itemViewHolder.horizontalList.getLayoutParams()).topMargin = 0;
                }
                itemViewHolder.priceLayout.setVisibility(View.GONE);
                final BaseWareInfo wareInfo = data.get(0);
                // A single item that is not a WareInfo ends the bind here, before the top-margin
                // step at the end, so those views keep their earlier state.
                if (!(wareInfo instanceof WareInfo)) {
                    return;
                }
                final WareInfo singleWareInfo = (WareInfo) wareInfo;
                itemViewHolder.horizontalList.setVisibility(View.GONE);
                itemViewHolder.productNameTv.setVisibility(View.VISIBLE);

                itemViewHolder.productImage.setVisibility(View.VISIBLE);

                itemViewHolder.orderListPrice.setVisibility(View.VISIBLE);
                itemViewHolder.orderListPrice.setText(NetworkUtils.formatPrice(order.listPrice));
                if (!TextUtils.isEmpty(order.shouldPayTipNew)) {
                    itemViewHolder.presaleTv.setVisibility(View.VISIBLE);
                    itemViewHolder.presaleTv.setText(order.shouldPayTipNew);
                } else {
                    itemViewHolder.presaleTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(order.wareCountMessageNew)) {
                    itemViewHolder.orderNumTv.setVisibility(View.VISIBLE);
                    itemViewHolder.orderNumTv.setText(order.wareCountMessageNew);
                } else {
                    itemViewHolder.orderNumTv.setVisibility(View.GONE);
                }
                // The mark image is shown only for order type 38 when a mark is present.
                if (order.orderType == 38 && !TextUtils.isEmpty(order.mark)) {
                    itemViewHolder.productMark.setVisibility(View.VISIBLE);
                    JDImageUtils.displayImage(order.mark, itemViewHolder.productMark);
                } else {
                    itemViewHolder.productMark.setVisibility(View.GONE);
                }
                JDDisplayImageOptions jdDisplayImageOptions = JDDisplayImageOptions.createSimple()
                        .displayer(new JDFadeInBitmapDisplayer(300));
                jdDisplayImageOptions.setPlaceholder(2);
                JDImageUtils.displayImage(singleWareInfo.imageurl, itemViewHolder.productImage, jdDisplayImageOptions);

                if (order.isVirtualOrder) {
                    itemViewHolder.priceView.setVisibility(View.VISIBLE);
                    List<VirtualOrderInfo.VirtualOrderMessage> messages = null;
                    // Any exception while reaching the first virtual ware's messages leaves
                    // messages null, for example when the info is missing or its list is empty.
                    // That hides all name views below. The stack trace is printed only when Log.D
                    // is set.
                    try {
                        VirtualOrderInfo.VirtualWare info = order.getVirtualOrderInfo().wareInfos.get(0);
                        messages = info.messages;
                    } catch (Exception e) {
                        if (Log.D) {
                            e.printStackTrace();
                        }
                    }
                    if (messages != null && messages.size() > 0) {
                        itemViewHolder.oneProductNameView.setVisibility(View.VISIBLE);
                        itemViewHolder.productNameTv.setVisibility(View.VISIBLE);
                        // The name views share three rows. One message gives productNameTv three
                        // lines, two messages put the second into productNameTv3, and three
                        // messages take one line each in all three views.
                        if (messages.size() == 1) {
                            itemViewHolder.productNameTv.setMaxLines(3);
                            itemViewHolder.productNameTv2.setVisibility(View.GONE);
                            itemViewHolder.productNameTv3.setVisibility(View.GONE);
                        } else if (messages.size() == 2) {
                            itemViewHolder.productNameTv.setMaxLines(2);
                            itemViewHolder.productNameTv2.setVisibility(View.GONE);
                            itemViewHolder.productNameTv3.setVisibility(View.VISIBLE);
                        } else if (messages.size() == 3) {
                            itemViewHolder.productNameTv.setMaxLines(1);
                            itemViewHolder.productNameTv2.setVisibility(View.VISIBLE);
                            itemViewHolder.productNameTv3.setVisibility(View.VISIBLE);
                        }
                        // Only the first message is shown with the order's configMark, and the
                        // other messages get an empty mark. The loop stops after the third
                        // message.
                        for (int i = 0; i < messages.size(); i++) {
                            VirtualOrderInfo.VirtualOrderMessage message = messages.get(i);
                            if (i == 0) {
                                setMessageText(itemViewHolder.productNameTv, message, order.configMark);
                            } else if (i == 1) {
                                if (messages.size() == 2) {
                                    setMessageText(itemViewHolder.productNameTv3, message, "");
                                } else if (messages.size() == 3) {
                                    setMessageText(itemViewHolder.productNameTv2, message, "");
                                }
                            } else if (i == 2) {
                                setMessageText(itemViewHolder.productNameTv3, message, "");
                            } else {
                                break;
                            }
                        }
                    } else {
                        itemViewHolder.productNameTv.setVisibility(View.GONE);
                        itemViewHolder.productNameTv2.setVisibility(View.GONE);
                        itemViewHolder.productNameTv3.setVisibility(View.GONE);
                    }
                    itemViewHolder.intervalNameView.setVisibility(View.GONE);
                } else {
                    // Interval-price orders use the separate interval views for price and name and
                    // hide the regular price and name views. The name is limited to two lines.
                    if (order.intervalPrice) {
                        itemViewHolder.priceView.setVisibility(View.GONE);
                        itemViewHolder.oneProductNameView.setVisibility(View.GONE);
                        itemViewHolder.intervalNameView.setVisibility(View.VISIBLE);
                        itemViewHolder.intervalProductPriceTv.setText(order.listPrice);
                        itemViewHolder.intervalProductNameTv.setText(singleWareInfo.getName());
                        itemViewHolder.intervalProductNameTv.setMaxLines(2);
                    } else {
                        // A plain order shows its name on up to two lines in productNameTv, with
                        // the order's configMark passed to setSpannableText, and hides the extra
                        // name lines.
                        itemViewHolder.priceView.setVisibility(View.VISIBLE);
                        itemViewHolder.intervalNameView.setVisibility(View.GONE);
                        itemViewHolder.productNameTv2.setVisibility(View.GONE);
                        itemViewHolder.productNameTv3.setVisibility(View.GONE);
                        itemViewHolder.oneProductNameView.setVisibility(View.VISIBLE);
                        itemViewHolder.productNameTv.setMaxLines(2);
                        setSpannableText(itemViewHolder.productNameTv, order.configMark, singleWareInfo.getName());
                    }
                }
            }
            // The product area's top margin is 0 whenever the image list is shown, 8 dp for a
            // single ware below a visible logistics row, and 6 dp otherwise. data.size() also
            // counts any spacer, which only adds to a count that is already above 1.
            if (itemViewHolder.productLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                if (itemViewHolder.logisticsLayout.getVisibility() == View.VISIBLE && data.size() > 1) {
                    ((LinearLayout.LayoutParams) itemViewHolder.productLayout.getLayoutParams()).topMargin = DPIUtil.dip2px(0);
                } else if (itemViewHolder.logisticsLayout.getVisibility() == View.VISIBLE) {
                    ((LinearLayout.LayoutParams) itemViewHolder.productLayout.getLayoutParams()).topMargin = DPIUtil.dip2px(8);
                } else if (data.size() > 1) {
                    ((LinearLayout.LayoutParams) itemViewHolder.productLayout.getLayoutParams()).topMargin = DPIUtil.dip2px(0);
                } else {
                    ((LinearLayout.LayoutParams) itemViewHolder.productLayout.getLayoutParams()).topMargin = DPIUtil.dip2px(6);
                }
            }
        }
    }

}
