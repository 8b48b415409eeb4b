/*
 * Holds a style id, style version and JSON data for a dynamic-template floor, plus a flag for
 * whether its sensitive fields were handled.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.framework.json.JDJSONObject;

/**
 * 动态模板（bpConfig）楼层：模板样式与其数据
 */
public class PuppetTemplate extends BaseOrderDetailTemplate {
    public String styleId;
    public String styleVersion;
    public JDJSONObject data;
    // 数据里的敏感字段是否已处理过
    public boolean isAlreadyEncrypt;
}
