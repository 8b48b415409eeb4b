/*
 * Plain holder for one fee row; both the label and the amount are kept as unparsed strings.
 */
package com.jd.lib.ordercenter.couponview.bean;

/**
 * 费用行：名称与金额
 */
public class FeeList {
    public String label;
    public String value;
}
