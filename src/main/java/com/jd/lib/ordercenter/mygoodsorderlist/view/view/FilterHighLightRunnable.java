package com.jd.lib.ordercenter.mygoodsorderlist.view.view;

import android.widget.LinearLayout;

import com.jd.lib.ordercenter.core.model.OrderFilterState;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 布局完成后把带新标记的筛选项所在行滚到视图中间
 */
final class FilterHighLightRunnable implements Runnable {

    final OrderFilterView view;
    final LinearLayout line;
    final OrderFilterState state;

    FilterHighLightRunnable(OrderFilterView view, LinearLayout line, OrderFilterState state) {
        this.view = view;
        this.line = line;
        this.state = state;
    }

    @Override
    public final void run() {
        int offset = (int) (line.getY() + DPIUtil.dip2px(35.0f) / 2.0f - view.halfHeight);
        if (offset > 0) {
            view.scrollView.scrollTo(0, offset);
        }
    }
}
