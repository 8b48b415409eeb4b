/*
 * One level of an address area (province, city, county or town) as an id and a name.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 修改订单的地址区域（省/市/县/镇）
 */
public class OrderModifyArea implements Serializable {
    public int id;
    public String name;

    /**
     * Leaves id at 0 and name null.
     */
    public OrderModifyArea() {
    }

    public OrderModifyArea(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
