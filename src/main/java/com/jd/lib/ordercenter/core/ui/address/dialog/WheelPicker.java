/*
 * A view holding one wheel of areas. selectArea loads a list into the wheel's adapter and
 * positions the wheel, and the wheel's select listener keeps selected in step as the user scrolls.
 */
package com.jd.lib.ordercenter.core.ui.address.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.ui.WheelView;
import com.jd.lib.ordercenter.core.ui.address.adapter.AreaAdapter;

import java.util.List;

/**
 * 地址选择器
 */
public final class WheelPicker extends LinearLayout {
    private Context context;
    WheelView wheelView;
    AreaAdapter adapter;
    OrderModifyArea selected;

    public WheelPicker(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.order_modify_address_select_wheel_view, this, true);
        wheelView = (WheelView) findViewById(R.id.modify_address_wheel_view);
        adapter = new AreaAdapter(this.context);
        wheelView.setAdapter(adapter);
        wheelView.setOnWheelSelectListener(new WheelSelectionListener(this));
    }

    public final void selectArea(List<OrderModifyArea> areas, int id) {
        // Null or empty input returns early, leaving the earlier areas and selection in place.
        if (areas == null || areas.size() <= 0) {
            return;
        }
        adapter.setAreas(areas);
        // Falls back to the first entry when no area matches id. For example, with ids [5, 7, 9],
        // id 7 selects index 1, while id 4 selects index 0.
        selected = areas.get(0);
        int index = 0;
        for (int i = 0; i < areas.size(); i++) {
            OrderModifyArea area = areas.get(i);
            if (area != null && area.id == id) {
                selected = area;
                index = i;
                break;
            }
        }
        wheelView.setCurrentItem(index);
    }

    public final OrderModifyArea getSelected() {
        return selected;
    }
}
