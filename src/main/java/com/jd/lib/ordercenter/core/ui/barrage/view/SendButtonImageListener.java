/*
 * Image loading callback for the send button background. A successful load with a bitmap replaces
 * the background, a failure falls back to a bundled drawable, and start or cancel change nothing.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jd.lib.ordercenter.core.R;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

/**
 * 发送按钮的背景图：加载成功用网络图，失败用本地图
 */
final class SendButtonImageListener implements JDImageLoadingListener {
    final BarrageView view;

    SendButtonImageListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View v) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
        // A success with a null bitmap keeps whatever background is already set.
        if (bitmap != null) {
            // Using the view's resources gives the drawable the display density.
            view.sendButton.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View v, JDFailReason reason) {
        view.sendButton.setBackgroundResource(R.drawable.lib_oc_send_button_bg);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View v) {
    }
}
