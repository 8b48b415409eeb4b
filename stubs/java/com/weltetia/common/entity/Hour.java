// Stand-in for the platform's delivery time slot bean.
package com.weltetia.common.entity;

import java.io.Serializable;

public class Hour implements Serializable {
    private static final long serialVersionUID = 1L;
    public String promiseTimeRange;
    public String promiseSendPay;
    public boolean isCanSelected;
    public String batchId;
}
