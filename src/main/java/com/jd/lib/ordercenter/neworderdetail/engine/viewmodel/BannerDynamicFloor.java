/*
 * Banner floor that reads a single node, ufbf_p1, through the base class and, when that node's
 * element type is 4, parses its element value as JSON into bannerPoint.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.util.JsonParser;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.BannerPoint;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;

/**
 * banner楼层
 */
public class BannerDynamicFloor extends BaseDynamicFloor {

    /**
     * Stays null when no node was read or the first node's type is not 4.
     */
    public BannerPoint bannerPoint;

    public BannerDynamicFloor(int type) {
        super(type);
        this.ids = new String[]{"ufbf_p1"};
    }

    @Override
    public void init(JDJSONObject floor, CommonFloorData data) {
        super.init(floor, data);
        // Only the first node is examined; if parsing yields null an empty BannerPoint is used, so
        // bannerPoint is non-null whenever type 4 was seen.
        if (points != null && points.size() > 0) {
            FloorPoint point = points.get(0);
            if (point.eleType == 4) {
                bannerPoint = JsonParser.getInstance().getParser().parse(point.eleValue, BannerPoint.class);
                if (bannerPoint == null) {
                    bannerPoint = new BannerPoint();
                }

            }
        }
    }
}
