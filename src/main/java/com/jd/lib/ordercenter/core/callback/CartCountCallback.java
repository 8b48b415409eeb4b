/*
 * Callback that returns an async value as a string, such as a cart count.
 */
package com.jd.lib.ordercenter.core.callback;

/**
 * 异步结果回调（购物车数量等，以字符串回传）
 */
public interface CartCountCallback {

    void onResult(String value);

    /** 加车成功后回传购物车数量 */
    default void onCartCount(String count) {
        onResult(count);
    }
}
