/*
 * Holds one promotion's display text, which defaults to empty, not null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

/**促销策略
 */
public class Promotion {

  public String text = "";
}
