/*
 * Base for floors built from named nodes: a subclass assigns ids in its constructor, then init
 * looks up one FloorPoint per id in CommonFloorData, lets it read its values from the floor JSON,
 * and appends it to points in ids order. Subclasses then read nodes by position with get, so the
 * order of ids fixes each node's index.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;

import java.util.ArrayList;

/**
 * 动态节点楼层基类
 */
public class BaseDynamicFloor extends BaseFloorView<CommonParam> {

    //各个节点map对应的id前缀
    public String[] ids;

    //节点集合
    public ArrayList<FloorPoint> points = new ArrayList<>();
    public FloorMta floorMta;

    public BaseDynamicFloor(int type) {
        super(type);
    }

    /**
     * 读取楼层埋点，并按ids从楼层数据中解析各个节点
     */
    public void init(JDJSONObject floor, CommonFloorData data) {
        if (data != null) {
            floorMta = data.flEvent;
            // Nothing is added when floor or ids is null; points is never cleared, so a second
            // init call appends a second set after the first.
            if (floor != null && ids != null) {
                for (String id : ids) {
                    FloorPoint point = data.getFloorPoint(id);
                    point.handleMap(floor);
                    points.add(point);
                }

            }
        }
    }

    /**
     * An index at or past the end returns a fresh empty FloorPoint instead of throwing, so callers
     * such as get(2) need no size check.
     */
    public FloorPoint get(int index) {
        if (points != null && index < points.size()) {
            return points.get(index);
        }
        return new FloorPoint();
    }
}
