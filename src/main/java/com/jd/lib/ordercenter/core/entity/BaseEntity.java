package com.jd.lib.ordercenter.core.entity;

/**
 * A bean that is sent as a request param or parsed as an answer (a NetworkResult).
 */
public class BaseEntity extends BaseParam {
}
