/*
 * Fills the order-detail floor for a courier video: its duration label, its cover image and a tap
 * that opens the video page. The VideoParam taken from the floor data in the constructor supplies
 * the order ids, the SKU and a cached default cover bitmap; without it doBusiness does nothing.
 * The cover is loaded from videoThumbUrl when one is given, and setDefaultBg falls back to a
 * bundled drawable when the URL is empty or the load fails. In both cases the cover fills the
 * parent width, and its height is scaled by screen width over bitmap width.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.VideoParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VideoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.VideoFloorData;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

import java.lang.ref.SoftReference;

/**
 *      entity : 视频模块
 */
public class VideoFloor extends AbstractOrderDetailFloor<VideoTemplate> {
    /**
     * Set only in the constructor, and only from non-null floor data; doBusiness will not bind
     * anything while it is null.
     */
    VideoParam mVideoParam;
    /**
     * The soft reference lets the bitmap be reclaimed under memory pressure. setSoftReference
     * decodes it again when it has been cleared and writes it back into mVideoParam.
     */
    private SoftReference<Bitmap> mVideoDefaultBg; //视频默认背景

    public VideoFloor(final Context mContext, final OrderDetailFloorData data, final String lineSeparatorCode, final ViewGroup rootView)
    {
        super(mContext, data, lineSeparatorCode, rootView);

        if (data != null) {
            mVideoParam = data.mVideoParam;
        }
    }
    @Override
    public void showData(final VideoTemplate template)
    {
        // template.data may be null, in which case doBusiness returns without binding; the share
        // info is passed through to the video page.
        if (template != null)
        {
            VideoFloorData data = template.data;
            doBusiness(data, template.getShareInfo());
        }
    }

    @Override
    public ViewGroup createRootView(final ViewGroup rootView)
    {
        return inflate(R.layout.video_floor, rootView);
    }

    protected void onDestroyView()
    {

    }

    protected void onCreatedView()
    {

    }

    protected void initView()
    {

    }

    /**
     * Binds one video and needs the bind helper, mVideoParam and data. It first takes the cached
     * default cover from mVideoParam so that setDefaultBg can reuse it.
     */
    public void doBusiness(final VideoFloorData data, final ShareInfo info)
    {
        if (mBindHelper != null && mVideoParam != null && data != null)
        {
            final String orderStatusId = mVideoParam.getOrderStatusId(); //一级状态
            final String orderId = mVideoParam.getOrderId();

            mVideoDefaultBg = mVideoParam.getVideoDefaultBg();

            // The label adds videoId after status_order, and the exposure is sent on every bind.
            if( mExpoMtaManager != null){
                // 快递小哥视频曝光
                mExpoMtaManager.sendExposure(mBaseActivity, "Orderdetail_CourierVideoExpo_New",orderStatusId + "_" + orderId +"_"+ data.videoId);

            }



            mBindHelper.setText(mRootView,R.id.lib_order_center_video_during,data.videoDuring);
            mBindHelper.findView(mRootView,R.id.lib_order_center_video_floor).setOnClickListener(
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The video page opens only if the network is available at tap time,
                            // but the click is reported either way. The order status id goes
                            // through NetworkUtils.toSourceFlag before it is passed on.
                            if(NetworkUtils.isNetworkAvailable(mBaseActivity)){
                                OrderJumpHelper.openCourierVideo(
                                        mBaseActivity,
                                        mVideoParam.getOrderDetailSku(),
                                        data.videoThumbUrl,
                                        data.videoUrl,
                                        data.isShare,
                                        info,
                                        NetworkUtils.toSourceFlag(orderStatusId),
                                        orderId,
                                        data.videoId
                                );
                            }

                            //进入视频页  "Orderdetail_CourierVideo_New"

                            MtaTracker.trackClick(mBaseActivity, "Orderdetail_CourierVideo_New", orderStatusId + "_" + orderId +"_"+ data.videoId, "OrderCenter_Detail_New");

                        }
                    }
            );
            final ImageView videoBanner = (ImageView) mBindHelper.findView(mRootView,R.id.lib_order_center_video_cover);

            if(TextUtils.isEmpty(data.videoThumbUrl)){ // 封面图地址为空，设置图片为本地地址
                setDefaultBg(videoBanner, mVideoParam);
            }else{
                NetworkUtils.loadImage(R.id.lib_order_center_order_detail_video_floor_tag,
                        data.videoThumbUrl,
                        videoBanner,
                        null,
                        false,
                        new JDImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
                                // A failed load falls back to the same default cover that is used
                                // for an empty URL.
                                setDefaultBg(videoBanner, mVideoParam);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                // 请求成功
                                if (bitmap != null && null != videoBanner) {
                                    // Height becomes bitmapHeight * screenWidth / bitmapWidth,
                                    // multiplied before dividing in integers. Example: a 720x405
                                    // cover on a 1080px screen gives 405*1080/720 = 607px.
                                    int bitmapHeight = bitmap.getHeight();
                                    int bitmapWidth = bitmap.getWidth();
                                    int maxWidth = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext());
                                    videoBanner.setLayoutParams(new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT, bitmapHeight
                                            * maxWidth / bitmapWidth));
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });
            }

        }

    }

    /**
     * 设置默认背景
     */
    final void setDefaultBg(ImageView view, VideoParam videoParam){
        // Makes sure mVideoDefaultBg holds a live bitmap before it is read.
        setSoftReference(videoParam);
        Bitmap bitmap = null;
        if(mVideoDefaultBg != null){
            bitmap = mVideoDefaultBg.get();
        }
        // If the default bitmap could not be decoded, the view is left as it was.
        if(bitmap != null && null != view){
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            int maxWidth = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext());
            ((ImageView) view).setImageBitmap(bitmap);
            ((ImageView) view).setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, bitmapHeight
                    * maxWidth / bitmapWidth));
        }
    }

    /**
     * 设置视频默认背景
     */
    private void setSoftReference(VideoParam videoParam){
        // The drawable is decoded only when no reference exists or its bitmap has been cleared, so
        // repeated fallbacks reuse one bitmap.
        if(mVideoDefaultBg == null || mVideoDefaultBg.get() == null){
            Bitmap defaultVideoBitmap = JDImageUtils.getBitmap(mBaseActivity, R.drawable.lib_order_center_video_cover_load_failed_bg);
            if(defaultVideoBitmap != null){
                mVideoDefaultBg = new SoftReference<Bitmap>(defaultVideoBitmap);
                // Writing it back to videoParam means the next doBusiness starts from this bitmap
                // through getVideoDefaultBg.
                videoParam.setVideoDefaultBg(mVideoDefaultBg);

            }
        }
    }
}
