/*
 * Opens a barrage's jump link using the entity stored on the clicked view under the barrage_click
 * tag key.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.ui.barrage.BarrageEntity;

/**
 * 点一条弹幕：有链接时打开
 */
final class BarrageClickListener implements View.OnClickListener {
    final BarrageView view;

    BarrageClickListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Object tag = v.getTag(R.id.barrage_click);
        // Any other tag, a missing tag or an empty jumpUrl makes the click do nothing.
        if (tag instanceof BarrageEntity && !TextUtils.isEmpty(((BarrageEntity) tag).jumpUrl)) {
            OrderJumpHelper.jumpByUri(v.getContext(), ((BarrageEntity) tag).jumpUrl);
        }
    }
}
