/*
 * Business data for the detail page's delay-receipt button.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 详情页“延迟收货”按钮的业务参数
 */
public class DelayReceiptBusinessEntity implements Serializable {
    /**
     * Title and message for the delay-receipt prompt, plus its type.
     */
    public String delayReceiptTitle;
    public String delayReceiptMsg;
    public String delayReceiptType;
}
