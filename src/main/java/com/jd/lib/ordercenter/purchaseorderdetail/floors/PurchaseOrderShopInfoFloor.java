/*
 * Declares a shop info section that only inflates its layout. showData ignores the template it
 * receives and the three lifecycle hooks are empty, so the inflated views keep whatever content
 * the layout itself defines and no data from the order ever reaches them.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderShopInfoTemplate;

public class PurchaseOrderShopInfoFloor extends AbstractPurchaseOrderFloor<PurchaseOrderShopInfoTemplate> {

    public PurchaseOrderShopInfoFloor(Context context, PurchaseOrderDetailFloorData purchaseOrderDetailFloorData, String templateId, ViewGroup rootView) {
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
        // The layout is inflated into the given parent, and this class binds no view inside it.
        return inflate(R.layout.lib_order_shop_info_floor, viewGroup);
    }

    @Override
    public void showData(PurchaseOrderShopInfoTemplate object) {

    }
}
