/*
 * Common type for all orders, exposing only an integer order type.
 */
package com.jd.lib.ordercenter.core.model;

/**
 * 所有订单的基类
 */
public interface BaseOrder {
    int getType();
}
