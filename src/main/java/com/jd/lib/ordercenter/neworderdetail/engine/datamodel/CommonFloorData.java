/*
 * Plain holder for one floor entry. getFloorPoint returns null when the map is absent or lacks the
 * id.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.jd.lib.ordercenter.core.model.FloorMta;

import java.util.Map;

/**
 * orderDetailInfo 楼层列表中的一项：楼层模板 id、排序、样式与点位
 */
public class CommonFloorData {
    public String floorNumber;
    public String flTpId;
    public int flTyp;
    public int sortId;
    /**
     * refSortId and sltype start at -1, while sortId starts at 0.
     */
    public int refSortId = -1;
    public int sltype = -1;
    public String venderId;
    public FloorMta flEvent;
    public Map<String, FloorPoint> floorPoints;

    public FloorPoint getFloorPoint(String id) {
        return floorPoints == null ? null : floorPoints.get(id);
    }
}
