/*
 * Wraps the pickup-code payload in data, which may be null, and passes a fixed key to the base
 * template.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderPickupCodeInfoFloorData;

/**
 * 模板
 */
public class OrderPickupCodeInfoTemplate extends BaseOrderDetailTemplate {
	public OrderPickupCodeInfoFloorData data;
	public OrderPickupCodeInfoTemplate() {
		super("wareCarryPic");
	}
}
