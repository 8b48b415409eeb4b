/*
 * Shows one product in an order row: its image, its name, and the amount actually paid and the
 * commission, both as formatted money. Tapping anywhere in the row opens the order detail screen.
 * initView caches the child views by id, and doBusiness fills them from the template's WareInfo.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListWareFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListWareTemplate;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDFadeInBitmapDisplayer;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.platform.lib.DeepLinkHelper;

/**
 * 查询页面
 * #商品楼层
 */
public class OrderListWareFloor extends AbstractOrderListFloor<OrderListWareTemplate> {
    /**
     * Product container and child views, looked up once in initView. doBusiness uses them directly
     * and needs initView to have run first.
     */
    public RelativeLayout mRlProduct;

    public ImageView mIvProductImage;
    public ImageView mIvProductMark;
    public TextView mTvProduceName;

    public TextView mTvRealPayTitle;
    public TextView mTvRealPayValue;

    public TextView mTvCommissionTitle;
    public TextView mTvCommissionValue;
    private OrderListFloorData orderListFloorData;


    public OrderListWareFloor(Context context, OrderListFloorData orderListFloorData, String assemblyId, ViewGroup fragment) {
        super(context, orderListFloorData, assemblyId, fragment);
        this.orderListFloorData = orderListFloorData;
    }

    @Override
    protected void initView() {
        mRlProduct = (RelativeLayout) findViewById(R.id.order_list_item_order_product_rl);
        mIvProductImage = (ImageView) findViewById(R.id.order_list_item_product_image);
        mIvProductMark = (ImageView) findViewById(R.id.order_list_item_mark);
        mTvProduceName = (TextView) findViewById(R.id.order_list_item_product_name);
        mTvRealPayTitle = (TextView) findViewById(R.id.order_list_item_real_pay_title);
        mTvRealPayValue = (TextView) findViewById(R.id.order_list_item_real_pay_value);
        mTvCommissionTitle = (TextView) findViewById(R.id.order_list_item_commission_title);
        mTvCommissionValue = (TextView) findViewById(R.id.order_list_item_commission_value);
    }


    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }


    /**
     * A null template is ignored, and the previous content and click listener stay.
     */
    @Override
    public void showData(OrderListWareTemplate orderSearchTemplate) {
        if (orderSearchTemplate != null) {
            doBusiness(orderSearchTemplate);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup fragment) {
        ViewGroup view = inflate(R.layout.order_list_ware_floor, fragment);
        return view;
    }

    /**
     * Requires a non-null template. showData ensures this.
     */
    private void doBusiness(OrderListWareTemplate orderSearchTemplate) {
        final OrderListWareFloorData floorData = orderSearchTemplate.data;
        if (floorData != null) {

            WareInfo product = floorData.getWareInfo();
            // Every view is set to visible again on each bind, and the mark image is always
            // hidden. This way a row hidden by an earlier bind without a product shows again.
            if (product != null) {
                mRlProduct.setVisibility(View.VISIBLE);
                mTvProduceName.setVisibility(View.VISIBLE);
                mIvProductImage.setVisibility(View.VISIBLE);
                mTvRealPayTitle.setVisibility(View.VISIBLE);
                mTvRealPayValue.setVisibility(View.VISIBLE);
                mTvCommissionTitle.setVisibility(View.VISIBLE);
                mTvCommissionValue.setVisibility(View.VISIBLE);
                mIvProductMark.setVisibility(View.GONE);
                // The product image is loaded with a fade-in displayer given 300 and placeholder
                // setting 2.
                JDDisplayImageOptions options = JDDisplayImageOptions.createSimple().displayer(new JDFadeInBitmapDisplayer(300));
                options.setPlaceholder(2);
                JDImageUtils.displayImage(product.imageurl, mIvProductImage, options);
                mTvProduceName.setText(product.wname);
                mTvRealPayTitle.setText(product.realPayTitle);
                mTvRealPayValue.setText(OrderHelper.setFormatMoneyText(product.realPayValue));
                mTvCommissionTitle.setText(product.commissionTitle);
                mTvCommissionValue.setText(OrderHelper.setFormatMoneyText(product.commissionValue));

            } else {
                // Without a product, only the container is hidden; the child views are not
                // cleared.
                mRlProduct.setVisibility(View.GONE);
            }


            // The listener is attached even when there is no product. It reads sourceData only at
            // tap time, then opens the detail screen with order id, pin and business type, using
            // request code 0.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", floorData.sourceData.orderId);
                    bundle.putString("wjPin", floorData.sourceData.pin);
                    bundle.putString("businessType", floorData.sourceData.businessType);
                    DeepLinkHelper.startActivityForResult(mBaseActivity, "neworderdetailactivity",
                            bundle, 0);
                }
            });
        }
    }


}
