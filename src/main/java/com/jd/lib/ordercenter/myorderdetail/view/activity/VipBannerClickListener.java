/*
 * Member banner click: reports the banner's click event if one is set, stores whether to reload on
 * resume, then opens its link.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.core.model.BannerInfo;
import com.jd.lib.ordercenter.core.util.JumpUtils;

/**
 * 会员横幅点击：打开链接，需要时返回后刷新
 */
final class VipBannerClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final BannerInfo bannerInfo;

    VipBannerClickListener(OrderDetailActivity activity, BannerInfo bannerInfo) {
        this.activity = activity;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public void onClick(View v) {
        if (bannerInfo.clickPoint != null) {
            activity.trackEvent(bannerInfo.clickPoint, bannerInfo.eventParam);
        }
        // Overwritten on every click and set before the jump, so the activity sees this banner's
        // choice when it resumes.
        activity.reloadOnResume = bannerInfo.refresh;
        JumpUtils.openUrl(activity, bannerInfo.redirectUrl);
    }
}
