/*
 * Business data for the detail page's buy-again button.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 详情页“再次购买”按钮的业务参数
 */
public class BuyAgainBusinessEntity implements Serializable {
    public int newBuyAgain;
    public String newBuyAgainSku;
}
