/*
 * Builds a list floor that stores its position and seven fixed ids, and leaves JSON initialization
 * wholly to the base class.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;

/**
 * 清单列表
 */
public class ListDynamicFloor extends BaseDynamicFloor {

    public ListDynamicFloor(int position) {
        super(position);
        // Assigned after super(position) returns, so the base constructor runs before these ids
        // are set.
        ids = new String[]{
                "uflistf_p1", "uflistf_p2", "uflistf_p3",
                "uflistf_p4", "uflistf_p5", "uflistf_p6",
                "uflistf_p7"
        };
    }

    @Override
    public void init(JDJSONObject json, CommonFloorData commonFloorData) {
        super.init(json, commonFloorData);
    }
}
