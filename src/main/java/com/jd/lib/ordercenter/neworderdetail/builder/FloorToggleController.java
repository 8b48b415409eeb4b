/*
 * Shows or hides a fixed set of floor templates as a group and tells the page to redraw. The
 * expanded flag and the list are given once in the constructor. Each toggle flips the flag, pushes
 * the new state into every template and posts an update event tagged with the page.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;

import java.util.List;

public final class FloorToggleController {

    private boolean expanded;

    private List<BaseOrderDetailTemplate> floors;

    public FloorToggleController(boolean expanded, List<BaseOrderDetailTemplate> floors) {
        this.expanded = expanded;
        this.floors = floors;
    }

    /**
     * Passes the same flag to every non-null template in list order, so templates can be shown or
     * hidden together by a caller that does not toggle.
     */
    public void addFloors(boolean toAdd) {
        if (floors == null || floors.isEmpty()) {
            return;
        }
        for (int i = 0; i < floors.size(); i++) {
            BaseOrderDetailTemplate template = floors.get(i);
            if (template != null) {
                template.addToFloor(toAdd);
            }
        }
    }

    public void toggleExpand(String pageTag) {
        if (floors == null || floors.isEmpty()) {
            return;
        }
        // With a null or empty list the flag is not flipped, so isExpanded keeps its starting
        // value.
        expanded = !expanded;
        addFloors(expanded);
        OrderDetailEvent e = new OrderDetailEvent("od_handle_update_order_detail", pageTag);
        OrderEventBus.getInstance().post(e);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
