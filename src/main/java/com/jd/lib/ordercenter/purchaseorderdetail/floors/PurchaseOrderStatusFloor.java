/*
 * Shows the status header of a purchase order: an icon and a status text chosen from orderState
 * and btoStatus, plus the order id. When orderState is 1 and btoStatus is 0, it also shows a
 * countdown to the time the unpaid order expires. The constructor copies mOrderStateParam from the
 * floor data, and initData records the shader state from that data's shader helper. When the
 * countdown finishes, a RefreshPurchaseOrderEvent is posted on the default EventBus.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.OrderTimeUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.purchaseorderdetail.RefreshPurchaseOrderEvent;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderStatusTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderStatusFloorData;

import de.greenrobot.event.EventBus;

public class PurchaseOrderStatusFloor extends AbstractPurchaseOrderFloor<PurchaseOrderStatusTemplate> {

    private OrderStateParam mOrderStateParam;
    /**
     * Milliseconds left until the unpaid order expires; zero or negative once the deadline has
     * passed.
     */
    private long mRemainTime;
    /**
     * Stays false when the floor data is not a PurchaseOrderDetailFloorData or has no shader
     * helper.
     */
    private boolean mIsShaderOpen;
    public PurchaseOrderStatusFloor(Context context, final PurchaseOrderDetailFloorData purchaseOrderDetailFloorData, String templateId, ViewGroup rootView) {
        super(context, purchaseOrderDetailFloorData, templateId, rootView);
        if(purchaseOrderDetailFloorData != null){
            mOrderStateParam = purchaseOrderDetailFloorData.mOrderStateParam;
        }
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void initData() {
        // The instanceof test guards the cast, so other floor data types leave the shader flag
        // unchanged.
        if ((Object) mFloorData instanceof PurchaseOrderDetailFloorData) {
            PurchaseOrderDetailFloorData purchaseOrderDetailFloorData = (PurchaseOrderDetailFloorData) (Object) mFloorData;
            if (purchaseOrderDetailFloorData.mShaderHelper != null) {
                mIsShaderOpen = purchaseOrderDetailFloorData.mShaderHelper.isShaderOpen();
            }
        }
    }

    @Override
    public void showData(PurchaseOrderStatusTemplate entity) {
        // A template without data leaves the view unchanged.
        if (entity == null || entity.data == null) {
            return;
        }
        doBusiness(entity.data);
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.lib_order_purchase_order_status_with_shader_floor, viewGroup);
    }

    @Override
    protected void initView() {

    }

    private void doBusiness(PurchaseOrderStatusFloorData data) {
        // null和空判断
        if (data == null || mBindHelper == null || mBindHelper.getContext() == null) {
            return;
        }

        // btoId is concatenated onto an empty string so the helper receives it as text.
        mBindHelper.displayImage(mRootView, R.id.order_status_icon, getStatusDrawId(data)).setText(mRootView, R.id.order_status_text, getStatusTxt(data))
                .setTextColor(mRootView, R.id.order_status_text, -1)
                .setText(mRootView, R.id.purchase_order_id_value, "" + data.btoId)
                ;
        ImageView rootBg = (ImageView) mBindHelper.getView(mRootView,R.id.order_status_floor_bg);
        //若是待付款的订单需要显示距离失效还有多久时间，其他的隐藏
        mBindHelper.setVisible(mRootView,R.id.order_status_remain_layout, true);
        mBindHelper.setVisible(mRootView,R.id.order_status_pay_text, false);
        // Only orderState 1 with btoStatus 0 gets a countdown; every other combination hides the
        // remain time view.
        if(data.orderState==1&&data.btoStatus==0){
            // Deadline is submitBtoTime in milliseconds plus unpaymentExpireTime seconds times
            // 1000, minus the current clock. For example, submitted at 1,000,000 ms with 1800 s
            // allowed and now at 2,000,000 ms leaves 800,000 ms, about 13 minutes.
            mRemainTime = Long.valueOf(data.submitBtoTime) + data.unpaymentExpireTime * 1000L - System.currentTimeMillis();
            final TextView timer = (TextView) mBindHelper.getView(mRootView, R.id.order_status_remain_time);
            if (mRemainTime > 0) {
                timer.setVisibility(View.VISIBLE);
                // Ticks every 1000 ms; the key string is built from a fixed prefix followed by
                // btoId.
                OrderTimeUtil.startCountDown(mRemainTime, 1000, "purchaseOrderDetail" + data.btoId, new OrderTimeUtil.CountDownListener() {
                    @Override
                    public void onTick(String[] timerString) {
                        // The format string takes three arguments, so at least three parts are
                        // needed; a null or shorter array blanks and hides the timer.
                        if (timerString != null && timerString.length > 2) {
                            timer.setText(getResources().getString(R.string.lib_order_purchase_remain_time_text, timerString[0], timerString[1], timerString[2]));
                        } else {
                            timer.setText("");
                            timer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At expiry the timer shows the end text and a refresh event with key
                        // refresh_purchase_order is posted on the default EventBus.
                        timer.setText(getResources().getString(R.string.lib_order_pay_remain_time_end));
                        EventBus.getDefault().post(new RefreshPurchaseOrderEvent("refresh_purchase_order",""));
                    }
                });
            } else {
                // A deadline already passed shows no countdown and no end text, and no refresh
                // event is posted.
                mBindHelper.setTextWithGone(mRootView, R.id.order_status_remain_time, "");
            }
        }else{
            mBindHelper.setVisible(mRootView,R.id.order_status_remain_time, false);
        }

    }
    /**
     * Returns a drawable id for orderState 1 with btoStatus 0, 101, 6, 2 or 4, and for orderState
     * 3; any other combination returns null, and displayImage receives that null.
     */
    private Integer getStatusDrawId(PurchaseOrderStatusFloorData orData) {

        if (1 == orData.orderState) {
            if (orData.btoStatus == 0) {
                return R.drawable.lib_order_purchase_order_status_pending_review;
            } else if (orData.btoStatus == 0) {
                // 审核通过
                return R.drawable.lib_order_purchase_order_status_reviewed;
            } else if (101 == orData.btoStatus){
                // 生成订单
            return R.drawable.lib_order_purchase_order_status_reviewed;
            } else if (6 == orData.btoStatus) {
                // 生成订单异常
                return R.drawable.lib_order_purchase_order_status_generate_order_exception;
            } else if (2 == orData.btoStatus) {
                // 审核中
                return R.drawable.lib_order_purchase_order_status_reviewed;
            }  else if (4 == orData.btoStatus) {
                // 审核失败
                return R.drawable.lib_order_purchase_order_status_canceled;
            }
        } else if(3 == orData.orderState){
            return R.drawable.lib_order_purchase_order_status_canceled;
        }
        return null;
    }
    /**
     * Starts from an empty string, so orderState 1 with a btoStatus outside the listed branches
     * shows no text, while any orderState other than 1, 2 or 3 falls to the generic unavailable
     * text.
     */
    private String getStatusTxt(PurchaseOrderStatusFloorData orData) {
        String bfStatus = "";
        if(1 == orData.orderState){
            if (orData.btoStatus == 0) {
                // 待审核
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_pending_review);
            } else if (orData.btoStatus == 0) {
                // 审核通过
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_reviewed);
            } else if (101 == orData.btoStatus){
                // 生成订单
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_generate_order);
            } else if (6 == orData.btoStatus) {
                // 生成订单异常
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_generate_order_exception);
            } else if (2 == orData.btoStatus) {
                // 审核中
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_reviewing);
            } else if (4 == orData.btoStatus) {
                // 审核失败
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_rejected);
            }
        }else{
            if(3 == orData.orderState){
                // 已取消
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_status_canceled);
            }else if(2 == orData.orderState){
                // 拆单后不可用
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_unavailable_after_split);
            }else{
                // 订单不可用
                bfStatus = getResources().getString(R.string.lib_order_purchase_order_unavailable);
            }
        }
        return bfStatus;
    }
}
