/*
 * Confirm-receipt response: whether to prompt with a dialog and its text, plus a nested result
 * flag and message in value.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.entity.BaseEntity;

public class ConfirmGoodsEntity extends BaseEntity {
    //是否提示确认收货框
    public boolean flag;
    //message提示文本
    public String message;


    /**
     * action 路径（确认收货接口）返回的结果
     */
    public Value value;

    public static class Value {
        public boolean result;
        public String message;
    }
}
