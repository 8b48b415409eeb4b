/*
 * Serializable may-buy list of AlwaysBuySku items with its fold flag and fold count.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 可能想买：foldFirst 为 "1" 且 foldStart 大于 0 时折叠，只显示前 foldStart 条
 */
public class MayBuy implements Serializable {
    /** "1" 时先折叠 */
    public String foldFirst;
    public int foldStart;
    public List<AlwaysBuySku> items;
}
