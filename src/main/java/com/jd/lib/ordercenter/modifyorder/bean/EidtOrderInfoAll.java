package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.lib.ordercenter.core.c.c;

public class EidtOrderInfoAll extends c {
    public EditOrderInfoNew orderEditInfoNew;
    public String errorMsg;
    /**
     * String flag, not boolean; stays "0" unless something assigns it.
     */
    public String isRiskInfoEncrypt = "0";

}
