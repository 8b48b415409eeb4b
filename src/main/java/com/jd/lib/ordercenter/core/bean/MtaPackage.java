/*
 * Serializable data for one click stat: event id, event param, page param and page id. Fields that
 * are not given default to the empty string rather than null, both in the shorter constructors and
 * in the Builder.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 一次点击埋点的数据：事件 id、事件参数、页面参数、页面 id
 */
public class MtaPackage implements Serializable {
    public String mEventId;
    public String mEventParam;
    public String mPageParam;
    public String mPageId;

    public MtaPackage(String eventId) {
        this(eventId, "", "", "");
    }

    public MtaPackage(String eventId, String eventParam) {
        this(eventId, eventParam, "", "");
    }

    /**
     * The third argument is pageId, not pageParam, and pageParam stays "". For example, ("e", "p",
     * "P1") sets mPageId to "P1".
     */
    public MtaPackage(String eventId, String eventParam, String pageId) {
        this(eventId, eventParam, "", pageId);
    }

    public MtaPackage(String eventId, String eventParam, String pageParam, String pageId) {
        this.mEventId = eventId;
        this.mEventParam = eventParam;
        this.mPageParam = pageParam;
        this.mPageId = pageId;
    }

    /**
     * Fluent builder. Unset fields stay "", and build can be called at any point.
     */
    public static class Builder {
        private String eventId = "";
        private String eventParam = "";
        private String pageParam = "";
        private String pageId = "";

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder eventParam(String eventParam) {
            this.eventParam = eventParam;
            return this;
        }

        public Builder pageParam(String pageParam) {
            this.pageParam = pageParam;
            return this;
        }

        public Builder pageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public MtaPackage build() {
            return new MtaPackage(eventId, eventParam, pageParam, pageId);
        }
    }
}
