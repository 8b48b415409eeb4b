/*
 * Renders a service-plus item row: paints the floor background, makes the whole root open the
 * product detail, and fills image, name, property text, price and one action button from a
 * WareInfo. showData guards the template and its WareInfo, resets the background, then calls
 * doBusiness, which binds each view independently. Empty fields leave their view invisible rather
 * than removed, and only the first entry of wareButtons is ever shown.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoServicePlusTemplate;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

public class WareInfoServicePlusFloor extends AbstractOrderDetailFloor<WareInfoServicePlusTemplate> {
    public WareInfoServicePlusFloor(Context context, OrderDetailFloorData floorData, String floorKey, ViewGroup rootView) {
        super(context, floorData, floorKey, rootView);
    }

    protected void initView() {

    }

    @Override
    public void showData(WareInfoServicePlusTemplate floorTemplate) {
        // Returning early leaves the previous bind on screen; doBusiness relies on this check
        // since it reads wareInfo without its own null test.
        if (floorTemplate == null || floorTemplate.mWareInfoServicePlus == null) return;
        clearLayoutState();
        doBusiness(floorTemplate.mWareInfoServicePlus);
    }

    @Override
    public ViewGroup createRootView(ViewGroup floorContent) {
        return inflate(R.layout.ware_info_service_plus_floor, floorContent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    /**
     * Sets the row background on every bind before the content is filled in.
     */
    private void clearLayoutState() {
        if (mRootView != null) {
            mRootView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    private void doBusiness(WareInfo wareInfo) {
        if (mCommonParam == null || mBindHelper == null) return;
        String orderId = mCommonParam.getOrderId();
        String orderStatusId = mCommonParam.getOrderStatusId();
        List<OrderButtonEntity> buttons = wareInfo.wareButtons;
        // 商品跳详情，添加 ware 跳转的 extras
        OrderDetailEvent event = new OrderDetailEvent("od_jump_to_product_detail", orderId);
        event.extras = new Bundle();
        event.extras.putLong("wareId", wareInfo.wareId);
        event.extras.putString("wareName", wareInfo.wname);
        event.extras.putString("wareImg", wareInfo.imageurl);

        // The click is bound on the whole root, not on a single view, and only if the network is
        // up at bind time. The label is wareId_statusId_orderId followed by 1 for a sam order or 0
        // otherwise.
        if (NetworkUtils.isAvailable(mBaseActivity)) {
            mBindHelper.setActionClick(mBaseActivity, mRootView,
                    wareInfo.wareOpType, wareInfo.wareUrl, event,
                    "Orderdetail_Product_New", wareInfo.wareId + "_" + orderStatusId
                            + "_" + orderId + "_" + (mCommonParam.isSamOrder() ? "1" : "0"),
                    orderId);
        }

        final View imageView = mBindHelper.findView(mRootView, R.id.ware_info_service_image);
        // INVISIBLE rather than GONE keeps each empty field's space so the other views do not
        // shift; the image view must be a SimpleDraweeView for the cast.
        if (!TextUtils.isEmpty(wareInfo.imageurl)) {
            imageView.setVisibility(View.VISIBLE);
            JDImageUtils.displayImage(wareInfo.imageurl, (SimpleDraweeView) imageView);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        final TextView nameText = (TextView) mBindHelper.findView(mRootView, R.id.ware_info_service_name);
        if (!TextUtils.isEmpty(wareInfo.wname)) {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(wareInfo.wname);
        } else {
            nameText.setVisibility(View.INVISIBLE);
        }

        final TextView subText = (TextView) mBindHelper.findView(mRootView, R.id.ware_info_service_sub);
        if (!TextUtils.isEmpty(wareInfo.propertyExt)) {
            subText.setVisibility(View.VISIBLE);
            subText.setText(wareInfo.propertyExt);
        } else {
            subText.setVisibility(View.INVISIBLE);
        }

        final TextView priceText = (TextView) mBindHelper.findView(mRootView, R.id.ware_info_service_price);
        // The price text gets TextStyler's style only when a price is present.
        if (!TextUtils.isEmpty(wareInfo.jdPriceNew)) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(wareInfo.jdPriceNew);
            TextStyler.applyStyle(priceText, (byte) 2);
        } else {
            priceText.setVisibility(View.INVISIBLE);
        }

        final Button serviceBtn = (Button) mBindHelper.findView(mRootView, R.id.ware_info_service_btn);
        // The button needs a non-null first entry with a non-empty label; a label is enough to
        // show it, but a tap action also needs a non-empty url and a working network.
        if (buttons == null || buttons.isEmpty() || buttons.get(0) == null || TextUtils.isEmpty(buttons.get(0).showLabel)) {
            serviceBtn.setVisibility(View.INVISIBLE);
        } else {
            serviceBtn.setVisibility(View.VISIBLE);
            final OrderButtonEntity btnEntity = buttons.get(0);
            serviceBtn.setText(btnEntity.showLabel);
            FloorMta btnEvent = btnEntity.btnEvent;
            if (!TextUtils.isEmpty(btnEntity.url) && NetworkUtils.isAvailable(mBaseActivity)) {
                // The string opType is converted with parseOpType before binding, and no event is
                // passed, so a tap only follows the url with its tracking data.
                mBindHelper.setActionClick(mBaseActivity, (View) mBindHelper.findView(mRootView, R.id.ware_info_service_btn),
                        NetworkUtils.parseOpType(btnEntity.opType),
                        btnEntity.url, null, btnEvent != null ? btnEvent.clickPoint : "",
                        btnEvent != null ? btnEvent.clickParam : "", orderId);
            }
            // An exposure is queued whenever the manager exists, using empty strings when the
            // button has no event.
            if (mExpoMtaManager != null) {
                mExpoMtaManager.addExposure(mBaseActivity, (btnEvent == null ? "" : btnEvent.clickPoint),
                        (btnEvent == null ? "" : btnEvent.clickParam));
            }
        }
    }
}
