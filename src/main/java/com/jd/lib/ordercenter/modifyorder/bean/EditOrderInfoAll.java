/*
 * Network result for the edit page: a business code, the EditOrderInfoNew payload, an error
 * message and the isRiskInfoEncrypt flag.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

public class EditOrderInfoAll extends NetworkResult {
    public String businessCode;
    public EditOrderInfoNew orderEditInfoNew;
    public String errorMsg;
    /**
     * String flag, not boolean; stays "0" unless something assigns it.
     */
    public String isRiskInfoEncrypt = "0";

}
