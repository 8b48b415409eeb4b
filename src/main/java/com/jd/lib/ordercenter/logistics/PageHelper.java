package com.jd.lib.ordercenter.logistics;

/**
 * 物流跟踪页的分页辅助 (LogisticsOrderDetail 只持有该字段)
 */
final class PageHelper {
}
