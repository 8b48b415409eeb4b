/*
 * Holds a single int state; its default 0 matches neither of the listed values 1 and 2.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 搜索页当前状态：1 搜索历史，2 搜索页，其他为结果
 */
public class SearchOrderListStatusData {
    public int currentPageState;
}
