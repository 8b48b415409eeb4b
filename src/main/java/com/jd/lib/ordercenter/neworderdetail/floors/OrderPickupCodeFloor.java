/*
 * Renders an order-detail floor that shows a pickup QR code and a two-step progress indicator.
 * showData passes a non-null template to doBusiness, which picks one of three displays. A valid,
 * reserved code shows the card number as a QR code; order status 7 shows the ERP order id as a QR
 * code; order status 5 shows no code and marks every step finished. Any other case hides the
 * floor. The order status comes from the parent floor data kept at construction, and the view
 * fields are bound by initView, so initView must run before showData.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderPickupCodeInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderPickupCodeInfoFloorData;

public class OrderPickupCodeFloor extends AbstractOrderDetailFloor<OrderPickupCodeInfoTemplate> {

    /**
     * These view references stay null until initView binds them from the inflated layout.
     */
    private ImageView mOrderPickupCode, mSellerReverseStatusDot,
            mWaitOutVenderStatusDot, mPickupFinishDot, mSellerReverseStatusLine,
            mWaitOutVenderStatusLine;
    private TextView mPickUpProgressTip, mReverseStatusTxt, mOutVenderStatusTxt, mPickupStatusTxt;

    /**
     * Same object as the parentData given to the constructor; its mCommonParam supplies the order
     * status id when there is no valid reserved code.
     */
    private OrderDetailFloorData data;

    public OrderPickupCodeFloor(Context context, OrderDetailFloorData parentData, String pageTag, ViewGroup parentView) {
        super(context, parentData, pageTag, parentView);
        this.data = parentData;
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(OrderPickupCodeInfoTemplate floorEntity) {
        if (floorEntity != null) {
            doBusiness(floorEntity);
        }
    }

    private void doBusiness(OrderPickupCodeInfoTemplate floorEntity) {

        OrderPickupCodeInfoFloorData orderPickupCodeInfoFloorData;
        // A missing payload is replaced by a default object whose status fields are -1, so
        // isCodeEnable returns false and the order status decides the display.
        if (floorEntity.data == null) {
            orderPickupCodeInfoFloorData = new OrderPickupCodeInfoFloorData();
        } else {
            orderPickupCodeInfoFloorData = floorEntity.data;
        }

        if (orderPickupCodeInfoFloorData != null) {
            // Card number path: all three status flags equal 1, and both progress flags are false,
            // so every step is drawn as unfinished.
            if (isCodeEnable(orderPickupCodeInfoFloorData) && 1 == orderPickupCodeInfoFloorData.reserveStatus) {
                showCode(orderPickupCodeInfoFloorData.cardNum);
                showPickupProDrawable(false, false);
            } else if (data == null || data.mCommonParam == null || TextUtils.isEmpty(data.mCommonParam.getOrderStatusId())) {
                hideFloor();
            } else {
                // A non-numeric id makes Integer.valueOf throw NumberFormatException here.
                int orderStatusId = Integer.valueOf(data.mCommonParam.getOrderStatusId());
                if (7 == orderStatusId) {
                    // Encodes the ERP order id as decimal text, so 123456 becomes "123456", while
                    // an unset id encodes as "-1"; only the seller step is marked finished.
                    showCode("" + orderPickupCodeInfoFloorData.erpOrderId);
                    showPickupProDrawable(true, false);
                } else if (5 == orderStatusId) {
                    // Status 5 hides both the code image and the tip, and marks both steps and the
                    // final dot finished.
                    mOrderPickupCode.setVisibility(View.GONE);
                    mPickUpProgressTip.setVisibility(View.GONE);
                    showPickupProDrawable(true, true);
                } else {
                    hideFloor();
                }
            }
        } else {
            hideFloor();
        }

    }

    private void showCode(String codeStr) {
        // Encodes the string synchronously on the calling thread into a square QR bitmap of size
        // 700, then replaces the current image.
        Bitmap qrcode = QRCodeEncoder.syncEncodeQRCode(codeStr, 700);
        mOrderPickupCode.setImageBitmap(qrcode);
    }

    /**
     * The first flag sets the seller step's dot, line and text; the second sets the out-vendor
     * step's dot, line and text plus the final dot. Each switches between finished and unfinished
     * resources.
     */
    private void showPickupProDrawable(boolean reverseStautsTag, boolean hasOutVender) {
        if (reverseStautsTag) {
            mSellerReverseStatusDot.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_finish_dot);
            mSellerReverseStatusLine.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_finish_line);
            mReverseStatusTxt.setText(getResources().getString(R.string.lib_order_seller_reversed));
        } else {
            mSellerReverseStatusDot.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_dot);
            mSellerReverseStatusLine.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_line);
            mReverseStatusTxt.setText(getResources().getString(R.string.lib_order_need_seller_reverse));
        }

        if (hasOutVender) {
            mWaitOutVenderStatusDot.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_finish_dot);
            mWaitOutVenderStatusLine.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_finish_line);
            mPickupFinishDot.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_finish_dot);
            mOutVenderStatusTxt.setText(getResources().getString(R.string.lib_order_has_out_vender));
        } else {
            mWaitOutVenderStatusDot.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_dot);
            mWaitOutVenderStatusLine.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_line);
            mPickupFinishDot.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_dot);
            mOutVenderStatusTxt.setText(getResources().getString(R.string.lib_order_need_out_vender));
        }
    }

    /**
     * Returns true only when invalidStatus, expiredStatus and reserveStatus each equal exactly 1;
     * the -1 default, or any other value, makes it false.
     */
    private boolean isCodeEnable(OrderPickupCodeInfoFloorData orderPickupCodeInfoFloorData) {
        return orderPickupCodeInfoFloorData != null
                && orderPickupCodeInfoFloorData.invalidStatus == 1
                && orderPickupCodeInfoFloorData.expiredStatus == 1
                && orderPickupCodeInfoFloorData.reserveStatus == 1;
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        // Inflates the floor layout under the given parent; initView later looks up its child
        // views by id.
        return inflate(R.layout.order_pickup_code_floor, parentView);
    }

    protected void initView() {
        mPickUpProgressTip = (TextView) findViewById(R.id.order_pickup_code_reverse_tip);
        mOrderPickupCode = (ImageView) findViewById(R.id.order_pickup_code);
        mSellerReverseStatusDot = (ImageView) findViewById(R.id.seller_reserve_status_dot);
        mSellerReverseStatusLine = (ImageView) findViewById(R.id.seller_reserve_status_line);
        mWaitOutVenderStatusDot = (ImageView) findViewById(R.id.wait_out_vender_status_dot);
        mWaitOutVenderStatusLine = (ImageView) findViewById(R.id.wait_out_vender_status_line);
        mPickupFinishDot = (ImageView) findViewById(R.id.pickup_whole_status_dot);
        mReverseStatusTxt = (TextView) findViewById(R.id.order_reverse_status_txt);
        mOutVenderStatusTxt = (TextView) findViewById(R.id.order_outvender_status_txt);
        mPickupStatusTxt = (TextView) findViewById(R.id.order_pickup_status_txt);
    }

}
