/*
 * Keeps up to 20 objects under string keys in one shared LRU cache that lives for the whole
 * process. TrackLayerFragment looks up a delivery model here by order id before it sends a network
 * request. Every public method holds the class lock. release() empties the cache and drops the
 * instance, so the next getInstance() call builds a new, empty one.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.text.TextUtils;
import android.util.LruCache;

public class DataCache {

    private static volatile DataCache instance;
    /**
     * LruCache counts each entry as size 1 by default, so putting a 21st key evicts the least
     * recently used one.
     */
    private final LruCache<String, Object> cache;

    private DataCache() {
        cache = new LruCache<>(20);
    }

    public static synchronized DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }

    public final synchronized void put(String key, Object data) {
        // An empty key or null data is ignored without error, so an existing entry is never
        // replaced by null.
        if (!TextUtils.isEmpty(key) && data != null) {
            cache.put(key, data);
        }
    }

    public final synchronized Object get(String key) {
        if (!TextUtils.isEmpty(key) && cache != null) {
            return cache.get(key);
        }
        return null;
    }

    private synchronized void clearCache() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    /**
     * After this call, any caller that still holds the old instance sees an empty cache.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.clearCache();
            instance = null;
        }
    }
}
