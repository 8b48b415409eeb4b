/*
 * Plain holder of a ware's wname, wareId and jdPrice as public fields.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

/**
 * 商品加密字段解密后的内容
 */
public class WareInfoParseEntity {
    public String wname;
    public Long wareId;
    public String jdPrice;
}
