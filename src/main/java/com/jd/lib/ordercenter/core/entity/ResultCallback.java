/*
 * Generic single-method callback that receives one result value of type T.
 */
package com.jd.lib.ordercenter.core.entity;

public interface ResultCallback<T> {
    void onResult(T result);
}
