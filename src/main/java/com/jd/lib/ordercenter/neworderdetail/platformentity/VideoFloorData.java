/*
 * Holds the delivery video's thumbnail, duration text, URL, id and share switch.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 配送员视频楼层数据
 */
public class VideoFloorData {
    public String videoThumbUrl;
    public String videoDuring;
    public String videoUrl;
    public String videoId;
    public boolean isShare;
}
