/*
 * Shows a banner image from the template's bannerPoint, scaled to the screen width, and handles
 * taps on it. doBusiness first sends the floor exposure through the base class, then loads the
 * image. It also installs a click listener that reports the click, posts a refresh event with the
 * point's refresh flag, and navigates according to jumpType.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.BannerPoint;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BannerDynamicTemplate;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * Banner楼层
 */
public class BannerDynamicFloor extends AbstractOrderDetailFloor<BannerDynamicTemplate> {

    public BannerDynamicFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup group) {
        return inflate(R.layout.dynamic_banner_floor, group);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(BannerDynamicTemplate entity) {
        // A template without data is ignored, and the view keeps whatever an earlier bind left in
        // it.
        if (entity == null || entity.data == null) {
            return;
        }

        doBusiness(entity);
    }

    public void doBusiness(final BannerDynamicTemplate entity) {
        if (mBindHelper == null || entity == null) {
            return;
        }

        // Falls back to an empty order id when common parameters are missing, so the refresh event
        // still gets a non-null id.
        final String tempOrderId = mCommonParam == null ? "" : mCommonParam.getOrderId();

        // 曝光托底
        if (mExpoMtaManager != null && entity.data != null) {
            floorExpoMta(entity.data.flEvent, mExpoMtaManager);
        }

        // 设置图片
        final SimpleDraweeView bg = (SimpleDraweeView) mBindHelper.findView(mRootView, R.id.dynamic_banner_bg);
        final BannerPoint point = entity.bannerPoint;
        // A missing point or an empty imgUrl hides the image. A failed or cancelled load hides it
        // as well, so an image that did not load takes no space.
        if (point != null && !TextUtils.isEmpty(point.imgUrl)) {
            JDImageUtils.displayImage(point.imgUrl, bg, new JDImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {
                    bg.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // A null bitmap leaves the view's size and visibility unchanged.
                    if (bitmap != null) {
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        int screenWidth = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext());
                        // The height keeps the bitmap's aspect ratio at full screen width. For
                        // example, a 750x300 bitmap on a 1080 px screen gives 300*1080/750 = 432
                        // px. Multiplying before dividing keeps integer precision.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height * screenWidth / width);
                        bg.setLayoutParams(params);
                        bg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                    bg.setVisibility(View.GONE);
                }
            });
        } else {
            bg.setVisibility(View.GONE);
        }

        // 点击事件
        mBindHelper.findView(mRootView, R.id.dynamic_banner_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before navigation, and only when a non-empty clickPoint
                // exists.
                if (entity.data != null) {
                    floorClickMta(entity.data.flEvent);
                }

                if (point != null && mBaseActivity != null) {

                    // The refresh event is posted whether or not jumpType is one of the handled
                    // values.
                    FloorViewBinder.postRefreshEvent(point.refresh, tempOrderId);

                    // jumpType 0 opens a web activity and 2 jumps by URI. Any other value only
                    // reports the click and posts the event.
                    if (point.jumpType == 0) {
                        DeepLinkMHelper.startWebActivity(mBaseActivity, point.jumpUrl);
                    } else if (2 == point.jumpType) {
                        OrderJumpHelper.jumpByUri(mBaseActivity, point.jumpUrl);
                    }
                }
            }
        });
    }

    /**
     * Reports the click point and its parameter under the new order detail page id. It is skipped
     * when there is no activity or no click point.
     */
    final void floorClickMta(FloorMta floorMta) {
        if (floorMta == null || mBaseActivity == null || TextUtils.isEmpty(floorMta.clickPoint)) {
            return;
        }

        MtaTracker.trackClick(mBaseActivity, floorMta.clickPoint, floorMta.clickParam,
                "OrderCenter_Detail_New");
    }

}
