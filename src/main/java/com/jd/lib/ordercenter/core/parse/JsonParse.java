/*
 * Looks the parser up in the registry on every call instead of caching it, so a parser registered
 * later is used by the next parse.
 */
package com.jd.lib.ordercenter.core.parse;

import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;

/**
 * IJsonParse on the registry's JsonParser; null when no parser is registered or the text does not
 * parse.
 */
public class JsonParse implements IJsonParse {

    @Override
    public <T> T parseJsonToObject(String json, Class<T> type) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        return parser != null ? parser.fromJson(json, type) : null;
    }
}
