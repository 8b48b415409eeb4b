package com.jd.lib.ordercenter.core.base;

/**
 * The same request base, as imported from core.base (setFunctionId, newResult, loadCachedResult,
 * sendRequest).
 */
public abstract class BaseRequest extends com.jd.lib.ordercenter.core.entity.BaseRequest {
}
