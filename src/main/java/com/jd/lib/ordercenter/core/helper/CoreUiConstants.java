/*
 * Shared string and timing constants: an underscore separator for building tracking and error
 * labels, two video-remind click event ids, the detail page id, and a 50 ms duration.
 */
package com.jd.lib.ordercenter.core.helper;

public final class CoreUiConstants {
    public static final String PARAM_SEPARATOR = "_";

    public static final String MTA_ORDER_VIDEO_CANCEL_NEW = "Orderdetail_VideoDataRemindNo_New";

    public static final String MTA_ORDER_VIDEO_CONTINUE_NEW = "Orderdetail_VideoDataRemindYes_New";

    public static final String ORDER_CENTER_DETAIL_PAGE = "OrderCenter_Detail_New";

    public static final long ANIM_DURATION_50 = 50L;

}
