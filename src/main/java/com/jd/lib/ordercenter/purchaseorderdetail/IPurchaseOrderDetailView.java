package com.jd.lib.ordercenter.purchaseorderdetail;

import com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel.PurchaseOrderInfo;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * 采购单详情页：楼层、底部按钮、取不到采购单时的提示
 */
public interface IPurchaseOrderDetailView extends IBaseUI {

    void showGetPurchaseOrderInfoFailedDialog();

    /**
     * position >= 0 时滚动到该楼层
     */
    void showPurchaseDetailFloors(List<BaseTemplateEntity> templates, int position);

    void showBottomBtns(PurchaseOrderInfo orderInfo);
}
