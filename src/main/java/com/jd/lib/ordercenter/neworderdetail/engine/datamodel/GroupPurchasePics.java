/*
 * Plain holder of one avatar's image address and status string.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 拼团头像
 */
public class GroupPurchasePics {
    public String picUrl;
    public String status;
}
