/*
 * Copies the payment title, payment type and company-transfer explanation button text and link
 * into a payment floor, then sets its bottom padding.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

public class PaymentFloor extends BaseFloorView {

    public String paymentTitle;
    /*支付方式*/
    public String paymentType;
    /*企业对公转账说明*/
    public String explainBtnTxt;
    public String explainJumpUrl;

    public PaymentFloor(int floorType, OrderInfo orderInfo, FloorListInfo floorListInfo, int paddingBottom) {
        super(floorType);
        this.paymentTitle = floorListInfo.pf_p1;
        this.paymentType = orderInfo.paymentType;
        this.explainBtnTxt = floorListInfo.pf_p3;
        // The link comes from getCompanyTransferUrl() rather than a plain field, unlike the other
        // three values.
        this.explainJumpUrl = orderInfo.getCompanyTransferUrl();
        setPaddingBottom(paddingBottom);
    }
}
