/*
 * Singleton that reads the JSON parser from DelegatingModuleRegistry on each call instead of
 * caching it, so the result reflects whatever is registered at that moment.
 */
package com.jd.lib.ordercenter.core.util;

import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;

/**
 * 订单中心配置：JSON 解析器取自注册表（未注册时为 null）
 */
public class OrderCenterConfig {

    private static final OrderCenterConfig INSTANCE = new OrderCenterConfig();

    private OrderCenterConfig() {
    }

    public static OrderCenterConfig getInstance() {
        return INSTANCE;
    }

    public JsonParser getJsonParser() {
        return DelegatingModuleRegistry.getInstance().getParser();
    }
}
