/*
 * Template of the common banner floor, holding its parsed banner data.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.jd.lib.ordercenter.logisticstrack.bean.BannerFloorData;

public class LogisticsTrackComBannerTemplate extends LogisticsTrackTemplate {
    public BannerFloorData data;
}
