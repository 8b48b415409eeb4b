/*
 * Floor for the empty panel shown when there is no logistics info. It only inflates its layout;
 * showData binds nothing, so the floor shows only what the layout defines.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackEmptyTemplate;

/**
 * 空白面板楼层: 暂无物流信息
 */
public class LogisticsTrackEmptyFloor extends AbstractLogisticsTrackFloor<LogisticsTrackEmptyTemplate> {

    public LogisticsTrackEmptyFloor(Context context, LogisticsTrackFloorData model, String pageName, ViewGroup rootView) {
        super(context, model, pageName, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.order_logistics_track_empty_floor, rootView);
    }

    /**
     * Nothing to bind; the template's fields are not read.
     */
    @Override
    public void showData(LogisticsTrackEmptyTemplate template) {
    }
}
