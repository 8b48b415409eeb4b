/*
 * Serializable holder for one order action button: label, link, operation type, clickability and
 * business data.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 订单操作按钮
 */
public class OrderOptButton implements Serializable {
  public int showLabelId;
  public String showLabel;
  public String url;
  public String opType;
  public boolean canClick;
  public ButtonBizInfo businessMap;
}
