/*
 * Turns an encoded string into an object in two steps, Base64 decoding to UTF-8 text and then
 * fastjson parsing, and returns null instead of throwing when either step fails.
 */
package com.jd.lib.ordercenter.factory.locator;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;

import java.nio.charset.StandardCharsets;

/**
 * Decrypts the server's enc fields: an enc string is the Base64 (UTF-8) of a JSON object holding
 * the hidden fields, e.g. {"orderId":"1001","price":"99.00"}; it is read into the class asked.
 * An empty or unreadable enc gives null, so the caller keeps the fields it has.
 */
public final class EntityParserImpl implements ServiceLocator {

    @Override
    public <T> T getService(String enc, Class<T> type) {
        // Null or empty input returns before any decoding is attempted.
        if (TextUtils.isEmpty(enc)) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into null.
            String json = new String(Base64.decode(enc, Base64.DEFAULT), StandardCharsets.UTF_8);
            return JSON.parseObject(json, type);
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
