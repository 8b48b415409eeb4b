/*
 * Adds two public strings to NetworkResult, so the check result arrives as a text code rather than
 * a boolean.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 银行卡号校验结果：checkCode "1" 通过，"0" 不通过（checkInfo 为原因）
 */
public class BankCardEntity extends NetworkResult {
    public String checkCode;
    public String checkInfo;
}
