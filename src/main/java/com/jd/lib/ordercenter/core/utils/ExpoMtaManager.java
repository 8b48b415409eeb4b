package com.jd.lib.ordercenter.core.utils;

import com.jd.lib.ordercenter.core.helper.DedupTracker;

/**
 * 页面内的曝光埋点（每个事件只发一次）
 */
public class ExpoMtaManager extends DedupTracker {
}
