/*
 * Holds the mutable state of the cancel and refund screen and is shared by reference with the
 * interactor's request parameters. The pre-cancel result and the message data are created lazily
 * on first read, so their getters never return null; bankCardInfo is a plain field that may be
 * null. Several getters are aliases: getRiskInfo and getRefundInfo both return the pre-cancel
 * result, and the reason and scene getters return orderStatusId, orderId and orderType.
 */
package com.jd.lib.ordercenter.myorderdetail.data.state;

import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.BankCardEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.MessageData;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * 取消订单/申请退款页状态：页面参数、预取消结果、银行卡校验结果与成功文案
 */
public class ServiceStateInfo extends BaseState {

    /**
     * Public and directly assignable; if it is set to null, the next getRefundEntity call replaces
     * it with a new empty entity.
     */
    public ApplyForRefundEntity applyForRefundEntity;
    /**
     * Unlike the refund entity it is never created lazily, so it stays null until assigned.
     */
    public BankCardEntity bankCardInfo;
    public int cancelReasonId;

    private MessageData messageData;
    private String orderId;
    private int orderType;
    private String customName;
    private String mobile;
    private String encryptMobile;
    private String abTest;
    private int orderStatusId;
    private boolean duoBaoDao;
    private boolean canEdit;

    /**
     * Ignores target and clears nothing; the lazily created objects stay cached after a clearState
     * call.
     */
    @Override
    public void clearState(int target) {
    }

    public MessageData getMessageData() {
        // Creates the instance only once; later calls return the same object, so changes a caller
        // writes into it are kept.
        if (messageData == null) {
            messageData = new MessageData();
        }
        return messageData;
    }

    /**
     * 预取消结果，未返回时为空对象
     */
    public ApplyForRefundEntity getRefundEntity() {
        // Lazily created once; later calls return that same object until the public field is
        // reassigned.
        if (applyForRefundEntity == null) {
            applyForRefundEntity = new ApplyForRefundEntity();
        }
        return applyForRefundEntity;
    }

    /**
     * 加密标记随预取消结果返回
     */
    public ApplyForRefundEntity getRiskInfo() {
        // Same object that getRefundEntity returns, so this getter never returns null.
        return getRefundEntity();
    }

    public ApplyForRefundEntity getRefundInfo() {
        // Another alias of getRefundEntity; it returns the identical instance.
        return getRefundEntity();
    }

    /**
     * 退款原因埋点中的来源：订单状态
     */
    public int getReasonSelection() {
        return orderStatusId;
    }

    /**
     * 退款原因埋点中的订单号
     */
    public String getReasonExtra() {
        return orderId;
    }

    /**
     * 退款方式埋点中的场景：订单类型
     */
    public int getRefundScene() {
        return orderType;
    }

    public boolean canEditRefundInfo() {
        // Reflects the last setCanEdit call and is false until one is made.
        return canEdit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEncryptMobile() {
        return encryptMobile;
    }

    public void setEncryptMobile(String encryptMobile) {
        this.encryptMobile = encryptMobile;
    }

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public boolean isDuoBaoDao() {
        return duoBaoDao;
    }

    public void setDuoBaoDao(boolean duoBaoDao) {
        this.duoBaoDao = duoBaoDao;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

}
