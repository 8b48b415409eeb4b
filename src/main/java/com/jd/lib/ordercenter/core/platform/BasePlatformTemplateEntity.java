/*
 * Adds three string ids to the platform template, with no parsing or checks of its own.
 */
package com.jd.lib.ordercenter.core.platform;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 平台楼层模板：bId 楼层业务标识，tId 模板在页面里的唯一标识，refId 引用的楼层
 */
public class BasePlatformTemplateEntity extends BaseTemplateEntity {
    public String bId;
    public String tId;
    public String refId;
}
