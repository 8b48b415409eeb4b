/*
 * Receiver's name and phone number.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 收货人
 */
public class UserInfo {
    public String userName;
    public String phoneNumber;
}
