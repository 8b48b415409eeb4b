/*
 * Plain holder, not a NetworkResult; every flag is an int that is 0 until assigned, which the
 * class comment lists as the can-urge value, and both length limits are strings.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 催单前置查询结果：isCanReminder 0 可催单，1 提示文案，2 Toast，3 物流弹窗，4 咚咚弹窗；
 * 以及催单页所需的规则、电话与回复方式
 */
public class OrderUrgeEntity {
    public int isCanReminder;
    public int originReminderFlag;
    public int popUrgeResult;
    public String message;
    public String urgeOrderRule;
    public String telephone;
    public int msgReplyFlag;
    public int phoneReplyFlag;
    public String phoneUrgeLenLimit;
    public String messageUrgeLenLimit;
}
