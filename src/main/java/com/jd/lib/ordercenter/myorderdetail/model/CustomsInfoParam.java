/*
 * Parameters for the customs info query: an order id, a core business entity and two ints, all
 * public and unchecked.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;

public final class CustomsInfoParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {

  public ApplyForRefundBusinessEntity businessEntity;
  public String orderId;
  /**
   * customsOrder and type are raw ints, 0 until assigned.
   */
  public int customsOrder;
  public int type;
  
}
