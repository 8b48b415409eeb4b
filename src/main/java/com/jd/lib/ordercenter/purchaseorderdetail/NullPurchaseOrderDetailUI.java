package com.jd.lib.ordercenter.purchaseorderdetail;

import com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel.PurchaseOrderInfo;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 空视图：页面未连接时代替真实视图，所有方法不做任何事
 */
public class NullPurchaseOrderDetailUI implements IPurchaseOrderDetailView {

    @Override
    public void showGetPurchaseOrderInfoFailedDialog() {
    }

    @Override
    public void showPurchaseDetailFloors(List<BaseTemplateEntity> templates, int position) {
    }

    @Override
    public void showBottomBtns(PurchaseOrderInfo orderInfo) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String message) {
    }
}
