/*
 * Public-field holder for one order filter entry, with no logic.
 */
package com.jd.lib.ordercenter.core.model;

public class OrderFilterState {
  public String name;//名称
  public String type;
  public String url;
  public int direct;
  public int highLight;//是否高亮
  public String functionId;
}
