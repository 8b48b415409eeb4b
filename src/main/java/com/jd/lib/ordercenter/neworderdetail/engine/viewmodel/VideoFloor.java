/*
 * Video floor holding a thumbnail, duration text, URL, id and share settings. The full constructor
 * fixes the type at 19, while the int constructor leaves every field at its default.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.weltetia.common.entity.ShareInfo;

public class VideoFloor extends BaseFloorView {

    public String videoThumbUrl;
    public String videoDuring;
    public String videoUrl;
    public String videoId;
    public boolean isShare;
    public ShareInfo shareInfo;

    public VideoFloor(int floorType) {
        super(floorType);
    }

    public VideoFloor(String videoThumbUrl, String videoDuring, String videoUrl, String videoId, boolean  isShare, ShareInfo shareInfo) {
        super(19);
        this.videoThumbUrl = videoThumbUrl;
        this.videoDuring = videoDuring;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.isShare = isShare;
        this.shareInfo = shareInfo;
    }
}
