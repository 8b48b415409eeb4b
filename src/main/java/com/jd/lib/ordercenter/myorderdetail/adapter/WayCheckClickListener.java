/*
 * Toggles a refund method when its check box is tapped. Tapping the selected row clears it and
 * reports an empty name with type -1. Tapping another row moves the checked flag there and reports
 * that method. The redraw that follows reads the flags on RefundTypeVo, not the box state.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.view.View;

import com.jd.lib.ordercenter.myorderdetail.bean.RefundTypeVo;

final class WayCheckClickListener implements View.OnClickListener {
    final RefundWayAdapter adapter;
    final int position;
    final RefundTypeVo way;

    WayCheckClickListener(RefundWayAdapter adapter, int i, RefundTypeVo refundTypeVo) {
        this.adapter = adapter;
        this.position = i;
        this.way = refundTypeVo;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.selectedPos == position) {
            adapter.listener.onWaySelected("", -1);
            adapter.wayList.get(adapter.selectedPos).checked = false;
            adapter.selectedPos = -1;
        } else {
            // The old flag is cleared only when selectedPos is a valid index. With selectedPos 1,
            // a tap on row 3 clears item 1, sets item 3 and reports item 3.
            if (adapter.selectedPos >= 0 && adapter.selectedPos < adapter.wayList.size()
                    && adapter.wayList.get(adapter.selectedPos).checked) {
                adapter.wayList.get(adapter.selectedPos).checked = false;
            }
            // 选中的和当前不同
            adapter.selectedPos = position;
            adapter.wayList.get(adapter.selectedPos).checked = true;
            adapter.listener.onWaySelected(way.refundTypeName, way.refundType);
        }
        // The redraw rebinds the checked row, which calls onWaySelected once more with the same
        // values.
        adapter.notifyDataSetChanged();
    }
}
