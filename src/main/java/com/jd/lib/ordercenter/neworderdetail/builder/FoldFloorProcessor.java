/*
 * Walks the sorted floor list once per call, marking each fold marker and every floor between an
 * expand and a collapse marker with a show-or-hide flag; floors outside a region are never
 * touched.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CollapseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExpandTemplate;

import java.util.List;

/**
 * 折叠区（startFold 与 endFold 之间的楼层）的收起与展开。收起时只显示“展开”楼层，展开时显示
 * 区内楼层和“收起”楼层。列表须已排序。
 */
public final class FoldFloorProcessor {

    public void expandFloor(List<BaseOrderDetailTemplate> floors) {
        setFolded(floors, false);
    }

    public void collapseFloor(List<BaseOrderDetailTemplate> floors) {
        setFolded(floors, true);
    }

    /**
     * 楼层排好序后调用一次：折叠区先收起
     */
    public void parseFloors(OrderDetailContext context) {
        if (context != null) {
            collapseFloor(context.getFloors());
        }
    }

    private void setFolded(List<BaseOrderDetailTemplate> floors, boolean folded) {
        if (floors == null) {
            return;
        }
        // Example, collapsing [A, Expand, B, Collapse, C]: Expand is added, B and Collapse are
        // not, and A and C keep their flags; an Expand with no later Collapse covers everything
        // after it.
        boolean inFold = false;
        for (BaseOrderDetailTemplate template : floors) {
            if (template instanceof ExpandTemplate) {
                template.addToFloor(folded);
                inFold = true;
            } else if (template instanceof CollapseTemplate) {
                template.addToFloor(!folded);
                inFold = false;
            } else if (inFold && template != null) {
                template.addToFloor(!folded);
            }
        }
    }
}
