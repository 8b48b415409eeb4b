/*
 * Business data for the detail page's urge-order button: the vendor id and the button's text.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 详情页“催单”按钮的业务参数
 */
public class UrgeOrderBusinessEntity implements Serializable {
    public long venderId;
    public String urgeOrderBtn;
}
