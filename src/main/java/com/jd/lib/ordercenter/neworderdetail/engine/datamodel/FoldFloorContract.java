/*
 * Holds the fold-floor order lines as plain strings, with one check on whether the first line can
 * be shown.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import android.text.TextUtils;

/**
 * 折叠楼层中展示的订单信息：订单号、实付等
 */
public class FoldFloorContract {
    public String con_p1;
    public String con_p2;
    public String con_p3;
    public String con_p4;
    public String con_p4_color;

    /**
     * 订单号一行的标题和内容都有时才展示
     */
    public boolean checkTipIsOk() {
        // Null and empty strings both fail, so a title without a value hides the line.
        return !TextUtils.isEmpty(con_p1) && !TextUtils.isEmpty(con_p2);
    }
}
