/*
 * Singleton facade over the registry's JSON parser. getParser returns the same instance, and parse
 * fetches the registered parser on every call, so a parser registered later is picked up.
 */
package com.jd.lib.ordercenter.core.util;

import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;

/**
 * JSON 解析：getParser().parse(json, 类型)，用注册表里的 JsonParser
 */
public class JsonParser {

    private static final JsonParser INSTANCE = new JsonParser();

    private JsonParser() {
    }

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public JsonParser getParser() {
        return this;
    }

    /** 无解析器或解析失败为 null */
    public <T> T parse(String json, Class<T> type) {
        com.jd.lib.ordercenter.core.json.JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        // A null json is caught here and never reaches the parser.
        if (parser == null || json == null) {
            return null;
        }
        try {
            return parser.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
