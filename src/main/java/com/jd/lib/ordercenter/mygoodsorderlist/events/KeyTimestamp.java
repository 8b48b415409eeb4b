/*
 * Holds a key and a long timestamp, readable through getters. The three-argument constructor also
 * sets subType, which is protected and has no getter here. The two-argument constructor leaves it
 * null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

/**
 * 记录一个 key 及其对应的时间戳。
 */

public final class KeyTimestamp {

    protected String subType;

    public KeyTimestamp(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public KeyTimestamp(String key, String subType, long timestamp) {
        this.key = key;
        this.subType = subType;
        this.timestamp = timestamp;
    }

    private String key;

    private long timestamp;

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
