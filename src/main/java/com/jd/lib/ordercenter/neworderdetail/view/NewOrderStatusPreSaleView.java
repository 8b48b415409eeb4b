/*
 * Lays pre-sale stages side by side, each as a TextView with equal weight. bindData rebuilds all
 * children from the list every time. Highlighted stages get a darker color and TextStyler style 1.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.PreSellBar;

import java.util.ArrayList;

/**
 * 订单状态卡底部的预售进度：各阶段横向排开，当前阶段加粗
 */
public class NewOrderStatusPreSaleView extends LinearLayout {

    public NewOrderStatusPreSaleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void bindData(FloorViewBinder binder, ArrayList<PreSellBar> preSellBars) {
        // Cleared first, so rebinding with fewer bars leaves no stale stages. A null list leaves
        // the view empty.
        removeAllViews();
        if (preSellBars == null) {
            return;
        }
        for (PreSellBar bar : preSellBars) {
            if (bar == null) {
                // Null bars are skipped, so the remaining stages share the full width.
                continue;
            }
            TextView step = new TextView(getContext());
            // Shows the title alone when content is empty. Otherwise the title and the content go
            // on two lines.
            step.setText(TextUtils.isEmpty(bar.content) ? bar.title : bar.title + "\n" + bar.content);
            step.setTextSize(12);
            step.setTextColor(bar.highlight ? 0xFF262626 : 0xFF999999);
            if (bar.highlight) {
                TextStyler.applyStyle(step, (byte) 1);
            }
            // Width 0 with weight 1 splits the row evenly; three stages take one third each.
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
