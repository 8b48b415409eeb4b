/*
 * Shows a divider whose color and height come from the template. initView caches the line view and
 * its container, and showData passes the template's color and dp height to drawCutLine, which
 * colors the line and resizes the container. Any view not yet found is skipped, so initView must
 * run before data can show.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLinePaddingWithColorTemplate;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 分割线楼层--两边留空，中间线可设颜色与高度
 */
public class CutLinePaddingWithColorFloor extends AbstractOrderDetailFloor<CutLinePaddingWithColorTemplate> {
    private View mCutLine;
    private LinearLayout mLinearLayout;

    public CutLinePaddingWithColorFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    @Override
    public void showData(CutLinePaddingWithColorTemplate template) {
        if(template != null) {
            drawCutLine(template.mLineColor, template.mLineHeight);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_divide_padding_with_color_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    /**
     * Each view is looked up only while its field is still null, so repeat calls reuse the cached
     * views.
     */
    protected void initView() {
        if(mCutLine == null) {
            mCutLine = findViewById(R.id.order_detail_padding_color_line);
        }

        if(mLinearLayout == null) {
            mLinearLayout = (LinearLayout)findViewById(R.id.order_detail_padding_color_line_container);
        }
    }

    private void drawCutLine(int color, int sizeDP) {
        if(null != mCutLine) {
            if (color != mCutLine.getDrawingCacheBackgroundColor()) {
                mCutLine.setBackgroundColor(color);
            }
        }

        if(null != mLinearLayout) {
            // The layout params are replaced only when the current height differs from the
            // converted target. getHeight is 0 before the first layout pass, so a nonzero target
            // always triggers the update at that point.
            if (mLinearLayout.getHeight() != DPIUtil.dip2px(sizeDP)) {
                ViewGroup.LayoutParams lp = mLinearLayout.getLayoutParams();
                lp.height = DPIUtil.dip2px(sizeDP);
                mLinearLayout.setLayoutParams(lp);
            }
        }
    }
}
