/*
 * Banner floor data: a list of banners, each with an image url and a link.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import java.util.List;

/**
 * commonBanner 楼层数据
 */
public class BannerFloorData {
    public Object commonInfo;
    public List<Banner> banners;

    public static class Banner {
        public String imgUrl;
        public String jumpUrl;
    }
}
