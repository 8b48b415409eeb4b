/*
 * Fills a one-line section with the ware class count from the template, formatted into the
 * more-goods string resource. showData drops a null template and doBusiness needs the bind helper;
 * the lifecycle hooks are empty.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderWareClassCountTemplate;

public class PurchaseOrderWareClassCountFloor extends AbstractPurchaseOrderFloor<PurchaseOrderWareClassCountTemplate> {


    public PurchaseOrderWareClassCountFloor(Context context, PurchaseOrderDetailFloorData purchaseOrderDetailFloorData, String templateId, ViewGroup rootView) {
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
        return inflate(R.layout.lib_order_purchase_ware_class_count_floor, viewGroup);
    }

    @Override
    public void showData(PurchaseOrderWareClassCountTemplate entity) {
        if (entity == null) {
            return;
        }
        doBusiness(entity);
    }

    private void doBusiness(PurchaseOrderWareClassCountTemplate entity) {
        if (mBindHelper == null) {
            return;
        }
        // The count is appended to an empty string so the resource argument receives text, e.g. 3
        // becomes "3".
        mBindHelper.setText(mRootView, R.id.purchase_order_ware_class_count, getResources().getString(R.string.lib_order_more_goods_num_content, entity.wareClassCount + ""));
    }
}
