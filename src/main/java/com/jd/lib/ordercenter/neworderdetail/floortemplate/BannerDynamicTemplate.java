/*
 * Extends the dynamic template with a single node id. After the base init collects that node, it
 * turns the node's value into a BannerPoint. init must call super.init first, because
 * parsePlusBanner reads the data.items list that the base fills.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.BannerPoint;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;

/**
 * 横幅动态楼层：第一个节点类型为 4 时，其内容是横幅 JSON
 */
public class BannerDynamicTemplate extends BaseDynamicTemplate {
    public BannerPoint bannerPoint;

    public BannerDynamicTemplate(String mId) {
        super(mId);
        this.ids = new String[]{"ufbf_p1"};
    }

    @Override
    public void init(JDJSONObject floor, CommonFloorData floorData) {
        super.init(floor, floorData);
        parsePlusBanner();
    }

    /**
     * 第一个元素是图片类（eleType 4）时，其值是横幅的 json
     */
    public void parsePlusBanner() {
        if (data != null && data.items != null && !data.items.isEmpty() && data.items.get(0) != null) {
            FloorPoint point = data.items.get(0);
            if (point.eleType == 4) {
                JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
                // Parsing uses the registry's shared parser. When the parser is missing or returns
                // null, an empty BannerPoint is used instead, so bannerPoint is non-null whenever
                // the first node has eleType 4. For any other type, bannerPoint keeps its earlier
                // value.
                bannerPoint = parser != null ? parser.fromJson(point.eleValue, BannerPoint.class) : null;
                if (bannerPoint == null) {
                    bannerPoint = new BannerPoint();
                }
            }
        }
    }
}
