package com.jd.lib.ordercenter.core.entity;

/**
 * Request parameter as taken by execute(RequestParam).
 */
public class RequestParam extends Entity {
}
