/*
 * Wraps an image-loading listener so the target view carries a tag under tagKey. The tag is
 * cleared when a load starts and set to tagValue only when it completes. Every callback is then
 * forwarded to the optional delegate.
 */
package com.jd.lib.ordercenter.core.helper;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

final class ImageLoadingTagListener implements JDImageLoadingListener {

    /**
     * Used with View.setTag(int, Object), which requires an application resource id as the key and
     * throws for other values.
     */
    final int tagKey;
    final String tagValue;
    final JDImageLoadingListener delegate;

    /**
     * The delegate may be null, in which case only the view tag is maintained.
     */
    ImageLoadingTagListener(final int tagKey,
                            final JDImageLoadingListener delegate,
                            final String tagValue) {
        this.tagKey = tagKey;
        this.delegate = delegate;
        this.tagValue = tagValue;
    }

    @Override
    public final void onLoadingStarted(final String imageUri, final View view) {
        if (view != null) {
            // Clearing first means a reused view stops carrying an older tagValue while this load
            // is pending.
            view.setTag(tagKey, "");
        }
        if (delegate != null) {
            delegate.onLoadingStarted(imageUri, view);
        }
    }

    @Override
    public final void onLoadingFailed(final String imageUri, final View view, final JDFailReason failReason) {
        // Failure and cancellation leave the tag as onLoadingStarted set it.
        if (delegate != null) {
            delegate.onLoadingFailed(imageUri, view, failReason);
        }
    }

    @Override
    public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
        if (view != null) {
            // Set before forwarding, so the delegate already sees the completed tag on the view.
            view.setTag(tagKey, tagValue);
        }
        if (delegate != null) {
            delegate.onLoadingComplete(imageUri, view, loadedImage);
        }
    }

    @Override
    public final void onLoadingCancelled(final String imageUri, final View view) {
        if (delegate != null) {
            delegate.onLoadingCancelled(imageUri, view);
        }
    }
}
