/*
 * One usage entry that can open either an image list or a video list; both lists are concrete
 * ArrayLists, and the video items are the Parcelable WareServiceVideo.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 使用说明：点击打开图片或视频页（type 为页面类型）
 */
public class WareServiceUseInfos implements Serializable {
    public String icon;
    public String name;
    public String pageTitle;
    public int type;
    public ArrayList<String> imgUrls;
    public ArrayList<WareServiceVideo> videos;
    public String clickPoint;
    public String clickParam;
}
