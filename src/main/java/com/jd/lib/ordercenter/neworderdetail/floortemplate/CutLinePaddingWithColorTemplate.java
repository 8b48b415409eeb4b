/*
 * Spacer floor carrying its own height and color. The color starts white, and the height is set
 * only by the constructor.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import android.graphics.Color;

/**
 * 带颜色的间距分割线：高度（dp）与颜色
 */
public class CutLinePaddingWithColorTemplate extends BaseOrderDetailTemplate {
    public int mLineColor = Color.WHITE;
    public int mLineHeight;

    public CutLinePaddingWithColorTemplate(int lineHeight) {
        super("order_detail_cut_line_padding_with_color");
        this.mLineHeight = lineHeight;
    }
}
