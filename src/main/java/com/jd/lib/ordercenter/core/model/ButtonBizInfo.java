/*
 * Plain Serializable carrier; commentType stays a string as received.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 列表按钮的业务参数（评价按钮：是否单商品、评价类型）
 */
public class ButtonBizInfo implements Serializable {
    public boolean isSingWare;
    public String commentType;
}
