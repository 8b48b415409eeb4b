/*
 * Shows a single ware of a purchase order: its price with unit, an image with a placeholder, the
 * name, the quantity and a tap target that jumps to product detail. showData skips a null
 * template, and doBusiness reads every value from entity.data. It builds the price text, loads the
 * image through JDImageUtils and wires the jump through the bind helper's handleJumpByOpType with
 * a NewOrderDetailEvent carrying the skuId.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderWareInfoTemplate;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.platform.lib.utils.FontsUtils;

public class PurchaseOrderWareInfoFloor extends AbstractPurchaseOrderFloor<PurchaseOrderWareInfoTemplate> {

    /**
     * Looked up again on every bind rather than once in initView.
     */
    private SimpleDraweeView imageView;

    public PurchaseOrderWareInfoFloor(Context context, PurchaseOrderDetailFloorData purchaseOrderDetailFloorData, String templateId, ViewGroup rootView) {
        super(context, purchaseOrderDetailFloorData, templateId, rootView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.lib_order_purchase_order_ware_info_floor, viewGroup);
    }

    @Override
    public void showData(final PurchaseOrderWareInfoTemplate entity) {
        if (entity == null) {
            return;
        }
        doBusiness(entity);
    }

    private void doBusiness(PurchaseOrderWareInfoTemplate entity) {
        // null和空判断
        if (mBindHelper == null || entity == null || mBindHelper.getContext() == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The amount and sale unit fill the two arguments of the price-unit string resource, which
        // sets the final wording.
        ssb.append(getResources().getString(R.string.lib_order_purchase_order_ware_price_unit,entity.data.originalAmount,entity.data.saleUnit));
        TextView mPrice = (TextView) mBindHelper.getView(mRootView, R.id.ware_info_price);
        // The price view's font is changed before its text is set below.
        FontsUtils.changeTextFont(mPrice,4098);
        imageView = (SimpleDraweeView) mRootView.findViewById(R.id.ware_info_image);
        JDDisplayImageOptions  options = new JDDisplayImageOptions();
        options.setPlaceholder(R.drawable.lib_purchase_order_place_holder);
        JDImageUtils.displayImage(entity.data.imgUrl,imageView,options);
        // Quantity is shown as "x " followed by totalNum, e.g. 5 becomes "x 5".
        mBindHelper.setText(mRootView, R.id.ware_info_name, entity.data.skuName)
                .setText(mRootView, R.id.ware_info_weight, "x " + entity.data.totalNum)
                .setVisible(mRootView, R.id.ware_info_name, true)
                .setVisible(mRootView,R.id.ware_info_image,true)
                .setText(mRootView, R.id.ware_info_price, ssb);
        // The event carries the sku id under the wareId key in a new bundle, so the jump target
        // can read the product id from it.
        NewOrderDetailEvent event = new NewOrderDetailEvent("od_jump_to_product_detail",
                "orderId");
        event.bundle = new Bundle();
        event.bundle.putLong("wareId", entity.data.skuId);
        // The tracking string is skuId followed by a fixed suffix, e.g. 1001 gives
        // "1001_orderStatusId_orderId_".
        mBindHelper.handleJumpByOpType(mRootView, R.id.ware_info_item,1,entity.data.imgUrl, event,"Orderdetail_Product_New",entity.data.skuId+"_orderStatusId_orderId_","orderId");
    }

}
