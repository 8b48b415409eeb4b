/*
 * Sends platform tracking events raised by floors to the stats helper, using page id 9 and
 * LogisticsTrackActivity as the context.
 */
package com.jd.lib.ordercenter.logisticstrack;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.sdk.platform.mta.MtaParams;
import com.weltetia.sdk.platform.utils.PlatformEventHandler;

final class MtaEventHandler extends PlatformEventHandler {

    final LogisticsTrackActivity activity;

    MtaEventHandler(LogisticsTrackActivity activity, String eventType) {
        super(eventType);
        this.activity = activity;
    }

    @Override
    public void onMtaEvent(MtaParams mtaParams) {
        if (mtaParams == null) {
            return;
        }
        // Type "1" is sent as a click. Type "2" is sent as an exposure, along with the activity's
        // recommend exposure, only while exposurePaused is false. Null params and other types are
        // dropped.
        switch (mtaParams.eventType){
            case "1":
                MtaStats.sendClickWithLabel(activity, 9, mtaParams.eventId, mtaParams.eventParam);
                break;
            case "2":
                if(!activity.exposurePaused){
                    MtaStats.sendExposureWithLabel(activity, 9, mtaParams.eventId, mtaParams.eventParam);
                    activity.sendRecommendExpose();
                }
                break;
                default:break;
        }
    }
}
