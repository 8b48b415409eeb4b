/*
 * Serializable bean for one extension tag row under a product: texts, a colour string, jump url
 * and type, a call flag, click and exposure reporting ids, and products.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品下方的扩展标签行
 */
public class ExtTagItem implements Serializable {
    public String title;
    public String leftBoldText;
    public String subTitle;
    public String rightTextColor;
    public String url;
    public String opType;
    public boolean isCall;
    public String clickPoint;
    public String clickParam;
    public String exposurePoint;
    public String exposureParam;
    public List<WareInfo> wareInfos;
}
