/*
 * Singleton holding one JsonParse instance and one decrypt implementation. The parser is created
 * once, while decrypt looks up the registry's ServiceLocator on each call.
 */
package com.jd.lib.ordercenter.core.utils;

import com.jd.lib.ordercenter.core.encrypt.IEncrypt;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.core.parse.IJsonParse;
import com.jd.lib.ordercenter.core.parse.JsonParse;

/**
 * 工具入口：JSON 解析（注册表里的 JsonParser）与 enc 字段解密（注册表里的 ServiceLocator）
 */
public class UtilFactory {

    private static final UtilFactory INSTANCE = new UtilFactory();
    private final IJsonParse jsonParser = new JsonParse();
    private final IEncrypt encrypt = new IEncrypt() {
        @Override
        public <T> T decrypt(String enc, Class<T> type) {
            // Looked up per call, so a locator registered later is used; with none registered,
            // decrypt returns null.
            ServiceLocator locator = DelegatingModuleRegistry.getInstance().getLocator();
            // The enc string is the key passed to getService, together with the wanted type.
            return locator != null ? locator.getService(enc, type) : null;
        }
    };

    private UtilFactory() {
    }

    public static UtilFactory getInstance() {
        return INSTANCE;
    }

    public IJsonParse getJsonParser() {
        return jsonParser;
    }

    public IEncrypt getEncrypt() {
        return encrypt;
    }
}
