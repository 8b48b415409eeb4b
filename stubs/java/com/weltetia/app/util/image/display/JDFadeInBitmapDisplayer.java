// Stand-in for the platform image loader's fade-in displayer (duration in ms).
package com.weltetia.app.util.image.display;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class JDFadeInBitmapDisplayer extends JDBitmapDisplayer {
    private final int durationMillis;

    public JDFadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(durationMillis);
        imageView.startAnimation(fadeIn);
    }

    @Override
    public void applyTo(SimpleDraweeView draweeView) {
        draweeView.getHierarchy().setFadeDuration(durationMillis);
    }
}
