/*
 * Shows the purchase order's id and submit time with their labels, plus a button that copies the
 * id to the clipboard.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.DateTimeUtils;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderIdTemplate;

import java.text.SimpleDateFormat;

public class PurchaseOrderIdFloor extends AbstractPurchaseOrderFloor<PurchaseOrderIdTemplate> {

    public PurchaseOrderIdFloor(Context context, PurchaseOrderDetailFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showData(PurchaseOrderIdTemplate purchaseOrderIdTemplate) {
        if (purchaseOrderIdTemplate != null) {
           doBusiness(purchaseOrderIdTemplate);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.lib_order_purchase_order_id_floor, parent);
    }
    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void onDestroyView() {
    }
    /**
     * Returns without touching the views when the bind helper or its context is missing.
     */
    private void doBusiness(PurchaseOrderIdTemplate purchaseOrderIdTemplate) {
        if (purchaseOrderIdTemplate == null || mBindHelper == null) {
            return;
        }
        final Context context = mBindHelper.getContext();
        if (context == null) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fills all five text views in one chained call. The submit time goes through Long.valueOf
        // before formatting, so an empty or non-numeric submitBtoTime throws
        // NumberFormatException. The base class catches it and hides the whole floor, and the copy
        // listener below is then never attached.
        mBindHelper
                .setText(mRootView, R.id.order_id_title, getResources().getString(R.string.lib_order_purchase_orderId_title))
                        .setText(mRootView, R.id.order_id_content, String.valueOf(purchaseOrderIdTemplate.data.btoId))
                        .setText(mRootView, R.id.order_create_time, getResources().getString(R.string.lib_order_purchase_submit_time_title))
                        .setText(mRootView, R.id.order_create_time_value,
                                 DateTimeUtils.getFormatTimeStr(Long.valueOf(!TextUtils.isEmpty(purchaseOrderIdTemplate.data.submitBtoTime) ?
                                                                        purchaseOrderIdTemplate.data.submitBtoTime : "")))
                        .setText(mRootView, R.id.order_id_copy_btn, getResources().getString(R.string.lib_order_purchase_orderId_copy));
        // Copies the same String.valueOf(btoId) text that the id view shows, along with the
        // order-detail copy message string.
        mBindHelper.getView(mRootView, R.id.order_id_copy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderHelper.copyToClipboard(context, String.valueOf(purchaseOrderIdTemplate.data.btoId),
                                            context.getString(R.string.order_detail_copy_order_id));
            }
        });
    }

}
