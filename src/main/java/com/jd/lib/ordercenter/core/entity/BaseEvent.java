package com.jd.lib.ordercenter.core.entity;

/**
 * An event bean that is sent as a request param.
 */
public class BaseEvent extends BaseParam {
}
