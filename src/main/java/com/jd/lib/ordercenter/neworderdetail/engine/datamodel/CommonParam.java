/*
 * Carries the order-level values shared by all floors: identifiers, status, type, share and
 * display flags, the ware list and a Recall callback. It also holds an exposure reporter and,
 * through the parent, a card shader helper. The object is created with a fixed local time and
 * filled through setters. shareUrl, toHomeUrl, businessType, crossCategoryAB and riskInfoEncrypt
 * have only getters here, and no code in this class assigns them, so they keep their null or false
 * defaults within it.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.util.MtaExposureReporter;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.Recall;

import java.util.ArrayList;
import java.util.List;

/**
 * 各楼层共用的订单参数：订单号、状态、类型、分享、商品，以及页面回调
 */
public class CommonParam extends BaseFloorParam {
    // 楼层曝光上报
    private final MtaExposureReporter expoMtaManager = new MtaExposureReporter();

    public MtaExposureReporter getExpoMtaManager() {
        return expoMtaManager;
    }


    /**
     * Final and set once in the constructor, so every floor counting down from this object shares
     * the same start.
     */
    private final long localTime;
    private String orderId;
    private String orderStatusId;
    private int orderType;
    private String sendPay;
    private String sharePageUrl;
    private String shareType;
    private String shareUrlType;
    private String shareUrl;
    private String toHomeUrl;
    private String repairAB;
    private String orderBusinessType;
    private String businessType;
    private String invoiceContent;
    private String crossCategoryAB;
    private String boldSeparator;
    private boolean samOrder;
    private boolean uiSwitch;
    private boolean riskInfoEncrypt;
    /**
     * The only private flag here that starts true; it stays true until setFirstLoadMap changes it.
     */
    private boolean firstLoadMap = true;
    private List<WareInfo> wareInfoList;
    private Recall recall;

    // 折叠、展开楼层的事件标识
    public String mEventKey;
    /**
     * These public fields are assigned directly, with no accessors.
     */
    public List<OrderButtonEntity> orderInfoButtons;
    public String orderPrice;
    public String autoConfirmStartTime;
    public String deliveryVehicleMark;
    public String deliveryVehicleTitle;

    /**
     * @param localTime 数据返回时的本地时间，楼层倒计时以它为起点
     */
    public CommonParam(long localTime) {
        this.localTime = localTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSendPay() {
        return sendPay;
    }

    public void setSendPay(String sendPay) {
        this.sendPay = sendPay;
    }

    public String getSharePageUrl() {
        return sharePageUrl;
    }

    public void setSharePageUrl(String sharePageUrl) {
        this.sharePageUrl = sharePageUrl;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareUrlType() {
        return shareUrlType;
    }

    public void setShareUrlType(String shareUrlType) {
        this.shareUrlType = shareUrlType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getToHomeUrl() {
        return toHomeUrl;
    }

    public String getRepairAB() {
        return repairAB;
    }

    public void setRepairAB(String repairAB) {
        this.repairAB = repairAB;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(String orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getCrossCategoryAB() {
        return crossCategoryAB;
    }

    public String getBoldSeparator() {
        return boldSeparator;
    }

    public void setBoldSeparator(String boldSeparator) {
        this.boldSeparator = boldSeparator;
    }

    public boolean isSamOrder() {
        return samOrder;
    }

    public void setSamOrder(boolean samOrder) {
        this.samOrder = samOrder;
    }

    public boolean isUiSwitch() {
        return uiSwitch;
    }

    public void setUiSwitch(boolean uiSwitch) {
        this.uiSwitch = uiSwitch;
    }

    public boolean isRiskInfoEncrypt() {
        return riskInfoEncrypt;
    }

    public boolean isFirstLoadMap() {
        return firstLoadMap;
    }

    public void setFirstLoadMap(boolean firstLoadMap) {
        this.firstLoadMap = firstLoadMap;
    }

    public List<WareInfo> getWareInfoList() {
        // Created on demand, so callers can add to the result without a null check. After
        // setWareInfoList(null), the next call creates a fresh empty list.
        if (wareInfoList == null) {
            wareInfoList = new ArrayList<>();
        }
        return wareInfoList;
    }

    /**
     * Keeps the caller's list reference, so later getWareInfoList calls return that same list.
     */
    public void setWareInfoList(List<WareInfo> wareInfoList) {
        this.wareInfoList = wareInfoList;
    }

    /**
     * Null until setRecall is called.
     */
    public Recall getRecall() {
        return recall;
    }

    public void setRecall(Recall recall) {
        this.recall = recall;
    }
}
