package com.jd.lib.ordercenter.core.base;

/**
 * Request parameter as taken by request(..), startRequest(..) and sendRequest(..).
 */
public class RequestParam extends com.jd.lib.ordercenter.core.entity.RequestParam {
}
