/*
 * Top-level edit payload: edit type, base order data, page configuration, editable-item flags and
 * calendar data.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 编辑页信息
 */
public class EditOrderInfoNew {
    public String editType;
    public EditBaseOrderDto editBaseOrderDto;
    public ConfigureDto configureDto;
    public OrderEditStatusDto orderEditStatusDto;
    public EditCalendarDto editCalendarDto;
}
