/*
 * Page configuration strings; the name, phone and address length limits are held as text, not as
 * numbers.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 页面配置：公告、提示文案与输入长度限制
 */
public class ConfigureDto {
    public String notice;
    public String orderEditTipBelow;
    public String nameModifyLenLimit;
    public String phoneModifyLenLimit;
    public String addModifyLenLimit;
}
