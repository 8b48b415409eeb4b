/*
 * Mutable option row; nothing here limits how many options are checked.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 退款方式：名称、类型（2 为退到银行卡）与是否选中
 */
public class RefundTypeVo {
    public String refundTypeName;
    public int refundType;
    public boolean checked;
}
