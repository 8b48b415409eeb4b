/*
 * Gathers floor nodes by the ids a subclass sets in its constructor. init creates a fresh Data,
 * copies the floor event, and adds each node it finds, in ids order. checkFloorData passes once
 * init has run with non-null floor data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态楼层：按 ids 从楼层数据中取各个节点，并带上楼层埋点
 */
public class BaseDynamicTemplate extends BaseOrderDetailTemplate {
    // 各个节点对应的 id
    protected String[] ids = new String[0];
    public Data data;

    public BaseDynamicTemplate(String mId) {
        super(mId);
    }

    public void init(JDJSONObject floor, CommonFloorData floorData) {
        // With null floorData, data keeps its previous value, so checkFloorData fails only if init
        // never succeeded.
        if (floorData == null) {
            return;
        }
        data = new Data();
        data.flEvent = floorData.flEvent;
        for (String id : ids) {
            FloorPoint point = floorData.getFloorPoint(id);
            // Missing ids are skipped, so items may be shorter than ids and positions in the two
            // need not match.
            if (point != null) {
                data.items.add(point);
            }
        }
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public FloorMta flEvent;
        public List<FloorPoint> items = new ArrayList<>();
    }
}
