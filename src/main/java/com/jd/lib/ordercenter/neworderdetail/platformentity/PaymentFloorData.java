/*
 * Holds the payment title and type, an explain button with its jump link, an icon, and bank
 * transfer details for company payments.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import java.util.List;

/**
 * 支付方式楼层数据：标题、支付方式、对公转账说明按钮与账号
 */
public class PaymentFloorData {
    public String paymentTitle;
    public String paymentType;
    public String explainBtnTxt;
    public String explainJumpUrl;
    public String icon;
    public CompanyTransferMap companyTransferMap;

    /**
     * Company transfer block: account lines plus a tip. It is null when the payment is not a
     * company transfer.
     */
    public static class CompanyTransferMap {
        public List<String> accountList;
        public String tips;
    }
}
