/*
 * Recommended always-buy SKUs, tagged with a type string kept as received.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 常购推荐商品
 */
public class AlwaysBuyRecommend implements Serializable {
    public String type;
    public List<AlwaysBuySku> items;
}
