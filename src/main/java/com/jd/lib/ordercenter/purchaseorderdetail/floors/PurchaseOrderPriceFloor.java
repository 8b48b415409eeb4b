/*
 * Fills the price section of a purchase order detail page. showData drops a null template and
 * hands off to doBusiness, which writes the goods amount and, when a total service fee is present,
 * shows a tappable service-fee row. Tapping that row runs showServiceCostDialog. It filters the
 * ware list from the shared common parameters down to wares that carry a service fee total and
 * lists them in a RecyclerView inside a dialog. The three lifecycle hooks are empty, so all
 * binding happens on each showData call.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.myorderdetail.presenter.adapter.WareServiceCostAdapter;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderPriceTemplate;
import com.weltetia.common.DpiUtil;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

import java.util.ArrayList;

public class PurchaseOrderPriceFloor extends AbstractPurchaseOrderFloor<PurchaseOrderPriceTemplate> {

    /**
     * Built only on the first dialog that reaches it and reused afterwards, so it keeps the
     * filtered list and vendor name passed on that first tap.
     */
    private WareServiceCostAdapter mAdapter;

    public PurchaseOrderPriceFloor(Context context, PurchaseOrderDetailFloorData purchaseOrderDetailFloorData, String templateId, ViewGroup rootView) {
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
        return inflate(R.layout.lib_order_purchase_order_price_floor, viewGroup);
    }

    @Override
    public void showData(final PurchaseOrderPriceTemplate entity) {
        // A null template leaves the views as they are; nothing is cleared or hidden.
        if (entity == null) {
            return;
        }
        doBusiness(entity);
    }

    private void doBusiness(PurchaseOrderPriceTemplate entity) {
        // Returns early without touching any view when the template, its data or the bind helper
        // is missing, so earlier text stays in place.
        if (entity == null || entity.data == null || mBindHelper == null) {
            return;
        }
        if (mBindHelper != null &&
                entity != null) {
            // Titles come from string resources and both amount views are set bold; the goods
            // amount gets a ¥ prefix and goes through OrderUtil.getScalePrice with factor 0.6f
            // before it is set.
            mBindHelper.setText(mRootView,R.id.order_should_pay_title,getResources().getString(R.string.lib_order_purchase_order_ware_price))
                    .setText(mRootView,R.id.pur_order_service_cost,getResources().getString(R.string.lib_order_purchase_order_service_price))
                    .setTextBold(mRootView,R.id.order_should_pay)
                    .setTextBold(mRootView,R.id.pur_order_service_cost_value)
                    .setText(mRootView, R.id.order_should_pay, OrderUtil.getScalePrice("¥" + entity.data.originalAmount,0.6f));
            TextView totalServiceFee = (TextView) mBindHelper.getView(mRootView, R.id.pur_order_service_cost_value);
            // Any non-empty fee string, including "0", shows the row and wires the dialog; only a
            // null or empty string hides the row.
            if (!TextUtils.isEmpty(entity.data.totalServiceFee)) {
                mBindHelper.getView(mRootView,R.id.rlServiceFee).setVisibility(View.VISIBLE);
                // 点击服务费行：服务费明细对话框
                mBindHelper.getView(mRootView,R.id.rlServiceFee).setOnClickListener(v -> showServiceCostDialog());
                // Only the exact string "0" is set as plain text, e.g. "¥0"; any other value such
                // as "0.00" or "12.50" goes through getScalePrice with the ¥ prefix.
                if ("0".equals(entity.data.totalServiceFee)) {
                    totalServiceFee.setText("¥" + entity.data.totalServiceFee);
                } else {
                    totalServiceFee.setText(OrderUtil.getScalePrice("¥" + entity.data.totalServiceFee, 0.6f));
                }
            } else {
                //  服务费为空时，隐藏
                mBindHelper.getView(mRootView,R.id.rlServiceFee).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing unless the common parameters hold a non-empty ware list.
     */
    private void showServiceCostDialog() {
        if (mCommonParam != null &&
                mCommonParam.getWareInfoList() != null &&
                mCommonParam.getWareInfoList().size() > 0) {
            ArrayList<WareInfo> wareInfoList = new ArrayList<>();
            // Keeps only wares with a non-empty serviceFeePriceTotal; e.g. with three wares where
            // only the second has a fee, the dialog lists one row.
            for (int i = 0; i < mCommonParam.getWareInfoList().size(); i++) {
                WareInfo wareInfo = mCommonParam.getWareInfoList().get(i);
                if (TextUtils.isEmpty(wareInfo.serviceFeePriceTotal)) {
                    continue;
                }
                wareInfoList.add(wareInfo);
            }
            // When every ware was filtered out there is no detail to list, so no dialog opens.
            if (wareInfoList.size() <= 0) {
                return;
            }
            View messageView = View.inflate(mBaseActivity, R.layout.lib_order_service_price_ware_list, null);
            RecyclerView rvWareLists = messageView.findViewById(R.id.rvWareLists);
            // With three or more rows the list height is fixed at 300dp converted to pixels; one
            // or two rows keep the height from the layout.
            if (wareInfoList.size() > 2) {
                ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpiUtil.dip2px(mContext, 300));
                rvWareLists.setLayoutParams(lp);
            }
            rvWareLists.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // The vendor name handed to the adapter comes from the first filtered ware only.
            if (mAdapter == null) {
                mAdapter = new WareServiceCostAdapter(getContext(), wareInfoList, wareInfoList.get(0).venderName);
            }
            rvWareLists.setAdapter(mAdapter);
            // Building and showing the dialog is wrapped so that any exception is printed instead
            // of escaping the click handler.
            try {
                JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(mBaseActivity, getResources().getString(R.string.lib_order_buyer_service_cost_detail),
                        getResources().getString(R.string.lib_order_buyer_service_cost_message),
                        messageView,
                        "",
                        getResources().getString(R.string.lib_order_dialog_btn_i_know));
                // Line count is only known after layout, so the check is posted to run later; a
                // title that wraps onto two or more lines is left-aligned.
                dialog.titleView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.titleView.getLineCount() > 1) {
                            dialog.titleView.setGravity(Gravity.LEFT);
                        }
                    }
                });
                dialog.setOnRightButtonClickListener(v -> dialog.dismiss());
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
