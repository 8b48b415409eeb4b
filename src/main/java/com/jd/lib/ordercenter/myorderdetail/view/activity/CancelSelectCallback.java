/*
 * When a reason is selected, it is stored as the confirm button's tag and the button is enabled.
 * The button's click handler reads the reason from that tag, and picking again overwrites it.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.widget.Button;
import com.jd.lib.ordercenter.myorderdetail.mvp.adapter.CancelListAdapter;

/**
 * 取消原因选中：记在确认按钮上并使其可点
 */
final class CancelSelectCallback implements CancelListAdapter.OnReasonSelectListener {
    final OrderDetailActivity activity;
    final Button button;

    CancelSelectCallback(OrderDetailActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onReasonSelected(String reason) {
        button.setTag(reason);
        button.setEnabled(true);
    }
}
