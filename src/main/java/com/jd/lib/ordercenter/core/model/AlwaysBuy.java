/*
 * Serializable holder for the always-buy list, one AlwaysBuySku per item.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 常购清单
 */
public class AlwaysBuy implements Serializable {
    public List<AlwaysBuySku> items;
}
