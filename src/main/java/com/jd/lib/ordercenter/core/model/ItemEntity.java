package com.jd.lib.ordercenter.core.model;

/**
 * 项字段
 */

public class ItemEntity {

    /**
     * action holds one of these codes as a string, so compare with equals rather than numerically.
     */
    public static final String ACTION_ORDER_ID_LONG_CLICK = "1";//"订单编号"长按的动作
    public static final String ACTION_PHONE_NUMBER_CLICK = "2"; //电话号码点击的动作

    public String name; //名称
    public String value; //值
    public String action; //动作
    public String textColor; //值的文字颜色 (#RRGGBB)
}
