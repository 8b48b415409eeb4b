package com.jd.lib.ordercenter.core.network;

/**
 * Param of the action path; the same bean as the request path's BaseParam.
 */
public class BaseParam extends com.jd.lib.ordercenter.core.entity.BaseParam {
}
