package com.jd.lib.ordercenter.purchaseorderdetail;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * Event that makes the purchase order detail page reload its data.
 */
public class RefreshPurchaseOrderEvent extends BaseEvent {
	/**
	 * Type string for refresh events. The presenter reloads on any RefreshPurchaseOrderEvent
	 * without checking it.
	 */
	public static final String ACTIOIN_REFRESH_PURCHASE = "refresh_purchase_order";

	public RefreshPurchaseOrderEvent(String type, String data) {
		super(type, data);
	}
}
