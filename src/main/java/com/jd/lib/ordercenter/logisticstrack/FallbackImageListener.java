/*
 * Replaces an image with a local drawable when a remote image load fails. TrackMapDrawer attaches
 * one of these to the emotion icon it loads into a packet marker.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.view.View;
import android.widget.ImageView;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;

final class FallbackImageListener extends JDSimpleImageLoadingListener {

    final ImageView imageView;
    final int fallbackResId;
    final TrackMapDrawer owner;

    FallbackImageListener(final TrackMapDrawer owner, ImageView imageView, int fallbackResId) {
        this.owner = owner;
        this.imageView = imageView;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // Runs after the base failure handling, so the marker shows the car or packet drawable
        // chosen by TrackMapDrawer instead of an empty image.
        imageView.setImageResource(fallbackResId);
    }
}
