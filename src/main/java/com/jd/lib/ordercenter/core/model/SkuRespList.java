/*
 * One purchase-list item held as three serializable strings; the only getter returns the name as
 * stored, null included.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 采购单中的一个商品
 */
public class SkuRespList implements Serializable {
    public String skuId;
    public String skuName;
    public String imgUrl;

    public String getSkuName() {
        return skuName;
    }
}
