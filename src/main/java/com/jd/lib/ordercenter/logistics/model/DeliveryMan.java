package com.jd.lib.ordercenter.logistics.model;

/**
 * 配送员
 */

public class DeliveryMan {

    /**
     * All fields start as null or 0; nothing here sets defaults.
     */
    public String id;//id
    public String name;//name
    public String telephone;//联系方式
    public int starLevel;//星级
    public String imgUrl;//头像地址
}
