/*
 * Maps each PresenterType ordinal to a small case number for the factory's switch. ORDER_LIST gets
 * 1, and every other slot keeps Java's default 0.
 */
package com.jd.lib.ordercenter.factory;

import com.jd.lib.ordercenter.core.service.registry.PresenterType;

/**
 * presenter类型到分支序号的映射
 */
final class OrderTypeMapping {
    static final int[] typeIndexMap;

    static {
        typeIndexMap = new int[PresenterType.values().length];
        try {
            typeIndexMap[PresenterType.ORDER_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
