/*
 * Divider floor between track floors. It only inflates its layout, and showData ignores the
 * template, so the key that tells divider positions apart does not change how a divider looks.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeLineTemplate;

/**
 * 带线分割楼层
 */
public class LogisticsTrackNodeFatLineFloor extends AbstractLogisticsTrackFloor<LogisticsTrackNodeLineTemplate> {

    public LogisticsTrackNodeFatLineFloor(Context context, LogisticsTrackFloorData model, String pageName, ViewGroup rootView) {
        super(context, model, pageName, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.order_logistics_track_fat_line_floor, rootView);
    }

    @Override
    public void showData(LogisticsTrackNodeLineTemplate template) {
    }
}
