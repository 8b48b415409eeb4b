/*
 * One price-detail row kept as three serializable strings and shown without parsing.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 价格明细的一行：标题、单位、金额
 */
public class WarePrice implements Serializable {
    public String title;
    public String unit;
    public String price;
}
