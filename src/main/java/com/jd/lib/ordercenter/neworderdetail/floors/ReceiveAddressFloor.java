/*
 * Renders the receiver block of an order detail page: the layout is inflated by createRootView,
 * and each showData call passes a ReceiveAddressTemplate to doBusiness, which writes the icon,
 * name, phone, address, post code and email through mBindHelper. When the template carries modify
 * info, the address-modify row is shown, an exposure event is sent and a click opens the order
 * modify screen; otherwise that row is hidden. The CommonParam taken in the constructor supplies
 * the order id and status id used for both the tracking labels and the navigation.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ReceiveAddressTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderDetailAddressModifyInfo;

public class ReceiveAddressFloor extends AbstractOrderDetailFloor<ReceiveAddressTemplate>{

    /**
     * Copied from rootData in the constructor and left null when rootData is null; every use below
     * checks it first, so a null value only suppresses the exposure event and turns the modify
     * click into a no-op.
     */
    CommonParam mCommonParam;

    public ReceiveAddressFloor(Context context, OrderDetailFloorData rootData, String floorId, ViewGroup viewGroup) {
        super(context, rootData, floorId, viewGroup);
        if(rootData != null){
            this.mCommonParam = rootData.mCommonParam;
        }
    }

    protected void initView() {
    }

    protected void onCreatedView() {
    }

    protected void onDestroyView() {
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.order_receive_address_floor, viewGroup);
    }

    @Override
    public void showData(ReceiveAddressTemplate receiveAddresstpl) {
        if (receiveAddresstpl != null) {
            doBusiness(receiveAddresstpl);
        }
    }

    public void doBusiness(final ReceiveAddressTemplate receiveAddresstpl) {
        if (null == mBindHelper || receiveAddresstpl == null) {
            return;
        }
        if (receiveAddresstpl.data != null) {

            mBindHelper.setImageIcon(mRootView, R.id.receiver_address_icon, receiveAddresstpl.data.icon)
                    .setText((View) mRootView, R.id.receiver_name, (CharSequence) receiveAddresstpl.data.customerName)
                    .setText((View) mRootView, R.id.receiver_phone, (CharSequence) receiveAddresstpl.data.mobile)
                    .setText((View) mRootView, R.id.receiver_address, (CharSequence) receiveAddresstpl.data.address)
                    .setText(mRootView, R.id.receiver_post_code, receiveAddresstpl.data.postCode)
                    .setText(mRootView, R.id.receiver_email, receiveAddresstpl.data.email);
            final OrderDetailAddressModifyInfo modifyVo = receiveAddresstpl.data.modifyVo;
            final LinearLayout addressModifyLayout = (LinearLayout) mBindHelper.findView(mRootView, R.id.receiver_address_modify_linear);
            // The modify row is shown or hidden on every bind, so a view reused for an order
            // without modify info hides the row again instead of keeping the earlier state.
            if(modifyVo != null){
                if (null != mCommonParam && null != mExpoMtaManager) {
                    // The label joins status id and order id with an underscore; for example,
                    // status "16" and order "123" give "16_123".
                    mExpoMtaManager.sendExpo(mContext, "Orderdetail_OrderReviseExpo_New", mCommonParam.getOrderStatusId() + "_" +mCommonParam.getOrderId());
                }
                ViewVisibilityUtils.show(addressModifyLayout);

                mBindHelper.setText(mRootView,R.id.receiver_address_modify_text,modifyVo.text);

                // The arrow follows the text: an empty or null modify text leaves the row visible
                // but without an arrow.
                if (!TextUtils.isEmpty(modifyVo.text)){
                    mBindHelper.findView(mRootView, R.id.receiver_address_modify_arrow).setVisibility(View.VISIBLE);
                }else{
                    mBindHelper.findView(mRootView, R.id.receiver_address_modify_arrow).setVisibility(View.GONE);
                }

                addressModifyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mCommonParam) {
                            // The ids are read when the user taps, so they come from the current
                            // CommonParam, while the prepay flag comes from the modifyVo captured
                            // at bind time.
                            String orderStatusId = mCommonParam.getOrderStatusId();
                            // 计算订单大类
                            ActivityJumpUtil.startOrderModifyActivity(mContext, mCommonParam.getOrderId(), NetworkUtils.getOrderType(orderStatusId), modifyVo.isPrePay);
                            MtaStats.sendClickWithLabel(mContext, 10, "Orderdetail_OrderRevise_New", mCommonParam.getOrderStatusId() + "_" + mCommonParam.getOrderId());
                        }
                    }
                });

            }else{
                ViewVisibilityUtils.hide(addressModifyLayout);
            }
        }

        // This runs after the data block even when data is null, so the three text views get their
        // styles whether or not any text was bound.
        mBindHelper.setTextStyle(mRootView, R.id.receiver_phone, (byte) 1)
                .setTextStyle(mRootView, R.id.receiver_post_code, (byte) 2)
                .setTextStyle(mRootView, R.id.receiver_name, (byte) 1);
    }
}
