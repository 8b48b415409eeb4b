/*
 * Business data for the detail page's cancel or refund button.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 详情页“取消/退款”按钮的业务参数
 */
public class ApplyForRefundBusinessEntity implements Serializable {
    /**
     * Customer name and mobile, held both as a plain and an encrypted mobile.
     */
    public String customerName;
    public String mobile;
    public String encryptMobile;
    public String cancelOrderTag;
    /** 0 为可修改退款信息 */
    public int canEditRefundInfo;
    public boolean isReqCustoms;
    public boolean isDuoBaoDao;
    public String customsOrder;
}
