/*
 * Banner floor: on bind it parses the template's serialized mData into banner data with the
 * registered JSON parser. It shows the first banner's image and opens its link on click, and any
 * missing piece hides the floor.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.logisticstrack.bean.BannerFloorData;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackTemplate;
import com.weltetia.common.utils.JDImageUtils;

/**
 * 广告楼层: 楼层数据在 mData (已序列化), 展示第一张 banner, 点击打开其链接
 */
public class LogisticsTrackBannerFloor extends AbstractLogisticsTrackFloor<LogisticsTrackTemplate> {
    private ImageView bannerImage;

    public LogisticsTrackBannerFloor(Context context, LogisticsTrackFloorData model, String pageName, ViewGroup rootView) {
        super(context, model, pageName, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.order_logistics_track_banner_floor, rootView);
    }

    @Override
    protected void initView() {
        bannerImage = (ImageView) findViewById(R.id.logistics_track_banner_image);
    }

    @Override
    public void showData(LogisticsTrackTemplate template) {
        JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
        // A null template, empty mData or no registered parser all give null data, which leads to
        // hideFloor below.
        BannerFloorData data = template == null || TextUtils.isEmpty(template.mData) || jsonParser == null ? null
                : jsonParser.fromJson(template.mData, BannerFloorData.class);
        // Only the first banner is used; an empty list or a null first entry hides the floor.
        if (data == null || data.banners == null || data.banners.isEmpty() || data.banners.get(0) == null) {
            hideFloor();
            return;
        }
        final BannerFloorData.Banner banner = data.banners.get(0);
        JDImageUtils.displayImage(banner.imgUrl, bannerImage);
        // The listener is replaced on each bind, so clicks use the banner of the latest data; an
        // empty jumpUrl makes the click do nothing.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(banner.jumpUrl)) {
                    OrderJumpHelper.openWebPage(mContext, banner.jumpUrl);
                }
            }
        });
    }
}
