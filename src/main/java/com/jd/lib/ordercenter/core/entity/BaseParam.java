package com.jd.lib.ordercenter.core.entity;

/**
 * Base of the list and detail params; every param type of the requests is one of these.
 */
public class BaseParam extends com.jd.lib.ordercenter.core.base.RequestParam {
}
