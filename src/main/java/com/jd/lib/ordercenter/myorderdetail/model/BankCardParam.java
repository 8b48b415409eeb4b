/*
 * Parameters for the bank card check. ApplyForRefundInteractor sets the state once in its
 * constructor and rewrites orderId and bankCardNo on every submitRefund, so the state held here is
 * the same object the interactor reads.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

import com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo;

/**
 * The order id and card number are public fields; the service state is reachable only through accessors.
 */
public final class BankCardParam extends com.jd.lib.ordercenter.core.entity.BaseEntity
{
  public String orderId;
  private ServiceStateInfo serviceState;
  public String bankCardNo;

  public ServiceStateInfo getServiceState()
  {
    return this.serviceState;
  }

  public void setServiceState(ServiceStateInfo serviceState)
  {
    this.serviceState = serviceState;
  }
}
