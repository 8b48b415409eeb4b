/*
 * Converts between JSON strings and objects of a given class.
 */
package com.jd.lib.ordercenter.core.json;

public interface JsonParser {
    <T> T fromJson(String json, Class<T> type);

    String toJson(Object src);
}
