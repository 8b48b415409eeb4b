package com.jd.lib.ordercenter.core.parse;

/**
 * Reads JSON text into an object of the given type (the actions' parser, from UtilFactory).
 */
public interface IJsonParse {
    <T> T parseJsonToObject(String json, Class<T> type);
}
