/*
 * Shows the shop row of an order detail page. doBusiness reports an exposure, writes the shop name
 * and icon, and, when canGoToShop is set, shows an arrow and installs a click handler that tracks
 * the click and navigates according to shopOpType. The order id, status id and order type come
 * from mCommonParam, so nothing is bound when it, mBindHelper or the data is null.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ShopInfoFloorData;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

/**
 * <p>店铺信息楼层</p>
 */
public class ShopInfoFloor extends AbstractOrderDetailFloor<ShopInfoTemplate>{

    public ShopInfoFloor(Context context, OrderDetailFloorData rootData, String floorId, ViewGroup viewGroup) {
        super(context, rootData, floorId, viewGroup);
    }

    protected void initView() {
        
    }

    protected void onCreatedView() {
        
    }

    protected void onDestroyView() {
        
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.shop_info_floor, viewGroup);
    }

    @Override
    public void showData(ShopInfoTemplate shopInfoTemplate) {
        if(shopInfoTemplate != null && shopInfoTemplate.data != null){
            doBusiness(shopInfoTemplate.data);
        }
    }

    public void doBusiness(final ShopInfoFloorData data) {
        if(mBindHelper == null || mCommonParam==null || data == null){
            return;
        }
        final String orderStatusId = mCommonParam.getOrderStatusId();
        final String orderId = mCommonParam.getOrderId();
        final int orderType = mCommonParam.getOrderType();
        if (null != mExpoMtaManager) {
            // The label joins status id, order id, vendor id, order type and shop id with
            // underscores; for example, "16", "123", 45, 2 and "67" give "16_123_45_2_67".
            mExpoMtaManager.reportExpo(mBaseActivity, "Orderdetail_ShopidExpo_New", orderStatusId + "_"
                    + orderId + "_" + data.venderId + "_" + orderType + "_" + data.shopId);
        }

        // UnIconConfigHelper looks up the drawable for data.shopIcon, and it is set as the
        // background of the icon view.
        mBindHelper.setText((View) mRootView, R.id.order_shop_name, (CharSequence) data.shopName)
                .findView(mRootView, R.id.order_shop_name_icon).setBackgroundDrawable(UnIconConfigHelper.getDrawable(data.shopIcon));
        mBindHelper.setTextStyle(mRootView, R.id.order_shop_name, (byte) 1);

        if(data.canGoToShop){
            mBindHelper.findView(mRootView, R.id.order_shop_name_arrow).setVisibility(View.VISIBLE);
            mBindHelper.findView(mRootView, R.id.order_shop_jump).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click label puts shop id first, unlike the exposure label, and the click
                    // is tracked even when the network check below fails.
                    MtaTracker.trackClick(mBaseActivity, "Orderdetail_Shopid_New", data.shopId + "_"
                            + orderStatusId + "_" + orderId + "_" + data.venderId + "_" +orderType,
                            "OrderCenter_Detail_New");
                    // The network is checked when the user taps. shopOpType 0 opens shopJumpUrl as
                    // a web page, 2 routes it as a URI, 1 opens the shop by vendor and shop id,
                    // and any other value leads nowhere.
                    if(NetworkUtils.isNetworkAvailable(mBaseActivity)){
                        if(0 == data.shopOpType){
                            DeepLinkMHelper.startWebActivity(mBaseActivity,data.shopJumpUrl);
                        }else if(2 == data.shopOpType){
                            OrderJumpHelper.jumpByUri(mBaseActivity, data.shopJumpUrl);
                        }else if(1 == data.shopOpType){
                            OrderJumpHelper.openShop(mBaseActivity, data.venderId + "",data.shopId);
                        }
                    }
                }
            });
        }else{
            // Clearing the listener as well as hiding the arrow matters when the view is reused: a
            // row bound earlier with canGoToShop would otherwise stay clickable.
            mBindHelper.findView(mRootView, R.id.order_shop_jump).setOnClickListener(null);
            mBindHelper.findView(mRootView, R.id.order_shop_name_arrow).setVisibility(View.GONE);
        }
    }
}
