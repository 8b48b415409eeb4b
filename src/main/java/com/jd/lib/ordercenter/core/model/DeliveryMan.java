/*
 * Holds a delivery person's id, name, image URL, star level and telephone.
 */
package com.jd.lib.ordercenter.core.model;

public class DeliveryMan {
    public String id;
    public String name;
    public String imgUrl;
    public int starLevel;
    public String telephone;
}
