/*
 * Fixed default values for remote switches: text is not bold, the search entry is shown, and every
 * button filter is empty.
 */
package com.jd.lib.ordercenter.core.apollo;

/**
 * 远程开关（阿波罗）的本地默认值：不加粗、显示搜索入口、不过滤任何按钮
 */
public class ApolloDiffConfig {

    /**
     * All four filters return this same zero-length array, never null, so callers can loop over it
     * without a null check.
     */
    private static final int[] NO_FILTER = new int[0];

    private ApolloDiffConfig() {
    }

    /** 店铺名等文字是否加粗 */
    public static boolean appTextIsBold() {
        return false;
    }

    /** 采购单列表是否显示搜索入口 */
    public static boolean appNeedSearchOrder() {
        return true;
    }

    /** 普通订单列表中要隐藏的按钮 id */
    public static int[] getListButtonFilter() {
        return NO_FILTER;
    }

    /** 虚拟订单列表中要隐藏的按钮 id */
    public static int[] getVirtualListButtonFilter() {
        return NO_FILTER;
    }

    /** 普通订单详情中要隐藏的按钮 id */
    public static int[] getDetailButtonFilter() {
        return NO_FILTER;
    }

    /** 虚拟订单详情中要隐藏的按钮 id */
    public static int[] getVirtualDetailButtonFilter() {
        return NO_FILTER;
    }
}
