/*
 * Models the order block of the order detail response as public fields grouped by topic, plus two
 * nested value types. Most getters are lazy: getOrderEditMessage, getStaffInfo and the three list
 * getters store a new empty object the first time the field is null, so callers can chain on the
 * result. getCompanyTransferTips and getCompanyTransferUrl return the raw field and may yield
 * null. The two private shading flags can only be switched on, through their setters.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.StaffInfo;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExtTagTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * orderDetailInfo 返回的订单信息：状态、收货人、支付、发票、店铺、按钮等
 */
public class OrderInfo {
    public String orderId;
    public int orderType;
    /**
     * This is an int here, while OrderDetailOtherEntity and the floor param classes keep the
     * status id as a String, so copying between them needs a conversion.
     */
    public int orderStatusId;
    public String orderStatusShow;
    public String dataSubmit;
    public String businessType;
    public String sendPay;
    public String price;
    public String shouldPay;
    public String detailPrice;
    public String payTypeCode;
    public String paymentType;
    public String couponResult;

    // 收货人
    public String customerName;
    public String mobile;
    public String encryptMobile;
    public String address;
    public String email;
    public String postCode;
    public String isRiskInfoEncrypt;

    // 店铺
    public long venderId;
    public String shopId;
    public String shopName;
    public boolean canGoToShop;
    public String serviceEmailTitle;
    public String serviceEmailAddr;

    // 物流、进度
    public String carrier;
    public String message;
    public String messageTime;
    public String checkCode;
    public String checkStockTip;
    public String cancelProgressText;
    public String cancelProgressStatus;
    public String installationMessage;
    public String showFront;
    public String showBehind;

    // 发票
    public String invoiceType;
    public String invoiceContent;
    public String invoiceAuthType;
    public InvoiceAuthContent invoiceAuthContent;
    public String invaoiceDownloadUrl;
    public String addToKaBao;
    public boolean kaBaoStatus;

    // 按钮与操作
    public List<OrderButtonEntity> orderInfoButtons;
    public int canEditRefundInfo;
    public String cancelOrderMaiDian;
    public boolean isReqCustoms;
    public boolean isDuoBaoDao;
    public String customsOrder;
    public String urgeOrderBtn;
    public int newBuyAgain;
    public String newBuyAgainSku;
    public String newBuyAgainUrl;
    public String repairUrl;
    public String repairAB;
    public String delayReceiptMsg;
    public String delayReceiptTitle;
    public String delayReceiptType;

    // 分享与推荐
    public String shareType;
    public String shareUrlType;
    public String sharePageUrl;
    public boolean showRecommendation;
    public String boldSeparator;

    public OrderEditMessage orderEditMessage;
    public StaffInfo staffInfo;
    public List<String> deliveryDateList;
    public List<String> companyTransferAccountList;
    public String companyTransferTips;
    public String companyTransferUrl;
    public List<ExtTagTemplate> extTagList;

    // 卡片上下阴影
    private boolean topShaderOpen;
    private boolean bottomShaderOpen;

    /**
     * The empty OrderEditMessage left here has a null statusText, so callers still need to check
     * the text before showing it.
     */
    public OrderEditMessage getOrderEditMessage() {
        if (orderEditMessage == null) {
            orderEditMessage = new OrderEditMessage();
        }
        return orderEditMessage;
    }

    /**
     * Creates a StaffInfo with its no-argument constructor and keeps it, so repeated calls return
     * the same instance.
     */
    public StaffInfo getStaffInfo() {
        if (staffInfo == null) {
            staffInfo = new StaffInfo();
        }
        return staffInfo;
    }

    /**
     * Returns the stored list itself, so anything a caller adds stays in this OrderInfo.
     */
    public List<String> getDeliveryDateList() {
        if (deliveryDateList == null) {
            deliveryDateList = new ArrayList<>();
        }
        return deliveryDateList;
    }

    public List<String> getCompanyTransferAccountList() {
        if (companyTransferAccountList == null) {
            companyTransferAccountList = new ArrayList<>();
        }
        return companyTransferAccountList;
    }

    /**
     * Unlike the list getters, this returns the field as it is and may return null.
     */
    public String getCompanyTransferTips() {
        return companyTransferTips;
    }

    public String getCompanyTransferUrl() {
        return companyTransferUrl;
    }

    public List<ExtTagTemplate> getExtTagList() {
        if (extTagList == null) {
            extTagList = new ArrayList<>();
        }
        return extTagList;
    }

    /**
     * One-way switch: nothing here resets the flag to false, so a reused OrderInfo keeps it on.
     */
    public void setTopShaderOpen() {
        topShaderOpen = true;
    }

    public void setBottomShaderOpen() {
        bottomShaderOpen = true;
    }

    /**
     * 运费险等费用行
     */
    public static class FeeLabel implements java.io.Serializable {
        public String label;
        public String value;
        public String url;
    }

    /**
     * 订单修改状态
     */
    public static class OrderEditMessage {
        public String statusText;
    }
}
