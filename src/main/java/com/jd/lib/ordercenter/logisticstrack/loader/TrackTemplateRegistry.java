/*
 * Fills templateClassMap, inherited from the base registry, with a template class for each of
 * three floor ids. They are the ids TrackFloorManager.availableTemplate accepts, so an id added
 * here without a case there yields templates that are dropped.
 */
package com.jd.lib.ordercenter.logisticstrack.loader;

import com.jd.lib.ordercenter.core.platform.base.BaseTemplateRegistry;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackComBannerTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackHeaderTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackListTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackTemplate;

/***
 * 物流信息模板注册
 */
public final class TrackTemplateRegistry extends BaseTemplateRegistry<LogisticsTrackTemplate> {

    @Override
    public final void registerTemplates() {
        templateClassMap.put("commonBanner", LogisticsTrackComBannerTemplate.class);
        templateClassMap.put("orderTrackList", LogisticsTrackListTemplate.class);
        templateClassMap.put("orderTrackInfo", LogisticsTrackHeaderTemplate.class);
    }
}
