/*
 * Holds a service image view and loads a URL into it, attaching a CoverSizeListener that resizes
 * the view once the image arrives or fails.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;

/**
 * 服务图片容器
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up from the item view and package-visible so CoverSizeListener can resize it. It
     * stays null when the item view is null.
     */
    SimpleDraweeView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        if(itemView != null){
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.service_image_view);
        }
    }

    public final void loadImage(String url) {
        if(Log.D) {
            Log.d("ImageViewHolder", "url====" + url);
        }
        // An empty or null URL loads nothing and leaves the view's current size unchanged.
        if (!TextUtils.isEmpty(url)) {
            new JDDisplayImageOptions().setPlaceholder(1);
            JDImageUtils.displayImage(url, imageView, new CoverSizeListener(this));
        }
    }

}
