/*
 * Holds a PaymentFloorData for the "orderPayment" floor, assembled from FloorListInfo labels
 * (pf_p1, pf_p3) and OrderInfo values.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.PaymentFloorData;

/**
 * 支付方式楼层
 */
public class PaymentTemplate extends BaseOrderDetailTemplate {
    public PaymentFloorData data;

    public PaymentTemplate() {
        super("orderPayment");
    }

    /**
     * 由订单信息拼出：标题与说明按钮文字取自楼层文案，跳转取对公转账链接
     */
    public PaymentTemplate(OrderInfo orderInfo, FloorListInfo floorListInfo) {
        // Both arguments must be non-null. The explain button's link is whatever
        // getCompanyTransferUrl returns, stored unchanged, including null.
        this();
        data = new PaymentFloorData();
        data.paymentTitle = floorListInfo.pf_p1;
        data.paymentType = orderInfo.paymentType;
        data.explainBtnTxt = floorListInfo.pf_p3;
        data.explainJumpUrl = orderInfo.getCompanyTransferUrl();
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
