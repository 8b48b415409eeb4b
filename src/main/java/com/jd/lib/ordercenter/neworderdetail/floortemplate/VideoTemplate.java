/*
 * Builds the "falshFloor" courier video floor by storing a thumbnail, duration, URL, id and share
 * flag in a VideoFloorData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.VideoFloorData;
import com.weltetia.common.entity.ShareInfo;

/**
 * 配送员视频楼层
 */
public class VideoTemplate extends BaseOrderDetailTemplate {
    /**
     * Kept outside data and exposed only through getShareInfo. It may be null even when isShare is
     * true, because the constructor stores the two separately.
     */
    private ShareInfo shareInfo;
    public VideoFloorData data;

    public VideoTemplate() {
        super("falshFloor");
    }

    public VideoTemplate(String videoThumbUrl, String videoDuring, String videoUrl, String videoId, boolean isShare, ShareInfo shareInfo) {
        this();
        data = new VideoFloorData();
        data.videoThumbUrl = videoThumbUrl;
        data.videoDuring = videoDuring;
        data.videoUrl = videoUrl;
        data.videoId = videoId;
        data.isShare = isShare;
        this.shareInfo = shareInfo;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
