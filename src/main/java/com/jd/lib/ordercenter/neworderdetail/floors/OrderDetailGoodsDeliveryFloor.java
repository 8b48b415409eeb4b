/*
 * Shows up to two delivery vehicles for an order waiting to be received. Each vehicle has a car
 * photo, driver name, driver phone and plate number, and the block also has a header with icon,
 * title, tip and auto-confirm start time. doBusiness picks a layout from the size of
 * deliveryVehicleInfoDTOList. An empty or missing list hides the whole floor. One entry fills only
 * the first block, and two or more fill both blocks, so entries past index 1 are not shown.
 * Tapping a car photo opens it in a large-picture dialog and records a tracking event.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailGoodDeliveryTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderGoodDeliveryFloorData;
import com.jd.lib.ordercenter.utils.OrderDialogUtils;

/**
 * 产品直送状态-待收货
 */
public class OrderDetailGoodsDeliveryFloor extends AbstractOrderDetailFloor<OrderDetailGoodDeliveryTemplate> {

    /**
     * Taken from orderDetailFloorData in the constructor; stays null when that argument is null.
     */
    private OrderStateParam mOrderStateParam;


    public OrderDetailGoodsDeliveryFloor(Context context, OrderDetailFloorData orderDetailFloorData, String source, ViewGroup rootView) {
        super(context, orderDetailFloorData, source, rootView);
        if (orderDetailFloorData != null) {
            mOrderStateParam = orderDetailFloorData.mOrderStateParam;
        }
    }

    @Override
    public void showData(OrderDetailGoodDeliveryTemplate data) {
        if (data != null) {
            doBusiness(data);
        }
    }

    private void doBusiness(OrderDetailGoodDeliveryTemplate orderGoodDeliveryTemplate) {
        // With no template or data, the floor container is hidden and nothing else is bound.
        if (orderGoodDeliveryTemplate == null || orderGoodDeliveryTemplate.data == null) {
            mBindHelper.hide(mRootView, R.id.order_goods_delivery_floor);
            return;
        }

        OrderGoodDeliveryFloorData data = orderGoodDeliveryTemplate.data;

        final RelativeLayout layoutView1 = (RelativeLayout) mBindHelper.findView(mRootView, R.id.order_detail_delivery_layout_view1);
        final RelativeLayout layoutView2 = (RelativeLayout) mBindHelper.findView(mRootView, R.id.order_detail_delivery_layout_view2);
        // A null list counts as size 0, so the test below covers both null and empty.
        int size = data.deliveryVehicleInfoDTOList == null ? 0 : data.deliveryVehicleInfoDTOList.size();
        if (data.deliveryVehicleInfoDTOList == null || size <= 0) {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.GONE);
            mBindHelper.hide(mRootView, R.id.order_goods_delivery_floor);
            // Besides hiding the inner views, the floor itself is hidden through hideFloor, and
            // the method returns before any header fields are set.
            this.hideFloor();
            return;
        } else if (size >= 2) {
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.VISIBLE);
            final OrderGoodDeliveryFloorData finalData = data;

            mBindHelper.setImageIcon(mRootView, R.id.order_detail_goods_delivery_pic_view2, data.deliveryVehicleInfoDTOList.get(1).carImgUrl)
                    .setText(mRootView, R.id.order_detail_goods_delivery_name_view2, data.deliveryVehicleInfoDTOList.get(1).driverName)
                    .setText(mRootView, R.id.order_detail_goods_delivery_phone_view2, data.deliveryVehicleInfoDTOList.get(1).driverPhone)
                    .setText(mRootView, R.id.order_detail_goods_delivery_cart_num_view2, data.deliveryVehicleInfoDTOList.get(1).carNumber);
            mBindHelper.findView(mRootView, R.id.order_detail_goods_delivery_pic_view2)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list is read again at tap time through finalData, so the dialog
                            // shows whatever is at index 1 then. The tracking label is read from
                            // mCommonParam at tap time as "orderType_statusId_orderId".
                            OrderDialogUtils.showBigPicDialog(mContext, finalData.deliveryVehicleInfoDTOList.get(1).carImgUrl);
                            PersonalOrderUtil.mta(mContext, 0, "OrderDetail_Carphoto",
                                    mCommonParam.getOrderType() + "_"
                                            + mCommonParam.getOrderStatusId() + "_"
                                            + mCommonParam.getOrderId(), "TakeConfirm");
                        }
                    });
        } else {
            // Exactly one entry: only the first block is shown, and the second is set to GONE so
            // content from an earlier bind does not stay visible.
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.GONE);
        }
        // Both the one-entry and the two-or-more cases reach here, so entry 0 always fills the
        // first block when the list is non-empty.
        final OrderGoodDeliveryFloorData finalData1 = data;
        mBindHelper.setImageIcon(mRootView, R.id.order_detail_goods_delivery_pic_view1, data.deliveryVehicleInfoDTOList.get(0).carImgUrl)
                .setText(mRootView, R.id.order_detail_goods_delivery_name_view1, data.deliveryVehicleInfoDTOList.get(0).driverName)
                .setText(mRootView, R.id.order_detail_goods_delivery_phone_view1, data.deliveryVehicleInfoDTOList.get(0).driverPhone)
                .setText(mRootView, R.id.order_detail_goods_delivery_cart_num_view1, data.deliveryVehicleInfoDTOList.get(0).carNumber);
        mBindHelper.findView(mRootView, R.id.order_detail_goods_delivery_pic_view1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same tap handling as the second photo, but for entry 0, again looked up
                        // when the tap happens.
                        OrderDialogUtils.showBigPicDialog(mContext, finalData1.deliveryVehicleInfoDTOList.get(0).carImgUrl);
                        PersonalOrderUtil.mta(mContext, 0, "OrderDetail_Carphoto",
                                mCommonParam.getOrderType() + "_"
                                        + mCommonParam.getOrderStatusId() + "_"
                                        + mCommonParam.getOrderId(), "TakeConfirm");
                    }
                });
        // The header text comes from mCommonParam fields rather than from the floor data, so it
        // depends on the common params being filled before this bind.
        mBindHelper.setImageResource2(mRootView, R.id.order_detail_delivery_icon, R.drawable.lib_order_address_icon)
                .setText(mRootView, R.id.order_detail_delivery_title, mCommonParam.deliveryVehicleTitle)
                .setText(mRootView, R.id.order_detail_delivery_tip_view, mCommonParam.deliveryVehicleMark);
        mBindHelper.setText(mRootView, R.id.order_detail_delivery_time_view, mCommonParam.autoConfirmStartTime);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_goods_delivery_floor, parent);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    protected void onDestroyView() {

    }

}
