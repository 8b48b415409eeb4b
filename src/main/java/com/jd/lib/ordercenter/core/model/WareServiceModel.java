/*
 * Groups a ware's usage entries and question entries under one serializable object; opened is a
 * plain flag that callers set and read.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的服务说明：使用说明与常见问题
 */
public class WareServiceModel implements Serializable {
    public boolean opened;
    public List<WareServiceUseInfos> useInfos;
    public String questionTitle;
    public List<WareServiceQuestions> questions;
    public String exPoint;
    public String exParam;
}
