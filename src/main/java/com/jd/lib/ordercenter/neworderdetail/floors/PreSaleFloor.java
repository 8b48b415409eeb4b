/*
 * Renders the pre-sale step list by rebuilding a container's children on each showData call. It
 * adds one TextView per non-null PreSellBar, joining title and content, and styles the row through
 * TextStyler when the bar is highlighted. The container is looked up through the bind helper, and
 * nothing is drawn if it is missing.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.PreSellBar;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSaleTemplate;

/**
 * 预售进度楼层：每个阶段一行（标题与内容），当前阶段加粗
 */
public class PreSaleFloor extends AbstractOrderDetailFloor<PreSaleTemplate> {

    public PreSaleFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_pre_sale_floor, parent);
    }

    @Override
    public void showData(PreSaleTemplate template) {
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }
        LinearLayout container = mBindHelper.findView(mRootView, R.id.pre_sale_step_container);
        if (container == null) {
            return;
        }
        // Old rows are cleared first, so binding again replaces them instead of stacking
        // duplicates.
        container.removeAllViews();
        for (PreSellBar bar : template.data) {
            if (bar == null) {
                continue;
            }
            TextView row = new TextView(mContext);
            // Example: title "Deposit" with content "10" gives "Deposit  10" with two spaces
            // between them. An empty content shows the title alone.
            row.setText(TextUtils.isEmpty(bar.content) ? bar.title : bar.title + "  " + bar.content);
            row.setTextSize(13);
            // Every row uses the same fixed opaque ARGB color and a size of 13.
            row.setTextColor(0xFF262626);
            if (bar.highlight) {
                TextStyler.applyStyle(row, (byte) 1);
            }
            container.addView(row);
        }
    }
}
