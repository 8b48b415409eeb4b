// Stand-in for the platform's virtual-order bean (e.g. top-ups): its wares and their message lines, read from JSON.
package com.weltetia.common.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class VirtualOrderInfo {
    public List<VirtualWare> wareInfos;

    public static class VirtualWare {
        public List<VirtualOrderMessage> messages;
    }

    public static class VirtualOrderMessage {
        public String name;
        public String msg;
    }

    /** Null for empty or unreadable text. */
    public static VirtualOrderInfo parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, VirtualOrderInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
