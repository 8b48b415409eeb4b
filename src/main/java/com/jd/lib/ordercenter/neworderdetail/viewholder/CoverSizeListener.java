/*
 * Resizes the service image view to match the loaded bitmap: full screen width with height scaled
 * by the bitmap's aspect ratio, or full width with a fixed 480dp height when loading fails. Start
 * and cancel events are ignored.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 按图片尺寸调整图片控件大小，加载失败时使用固定高度
 */
final class CoverSizeListener implements JDImageLoadingListener {
    /**
     * Holder whose image view is resized; set once at construction.
     */
    final ImageViewHolder holder;

    CoverSizeListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(480f)));
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            int height = loadedImage.getHeight();
            int width = loadedImage.getWidth();
            int screenWidth = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext());//得到屏幕宽度

            // Multiplying before dividing keeps integer precision: a 750x1000 bitmap on a 1080px
            // screen gives 1000*1080/750 = 1440px high.
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height * screenWidth / width));

        }
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {

    }
}
