// Stand-in for the platform image loader's rounded-corner displayer (radius in px).
package com.weltetia.app.util.image.display;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class JDRoundedBitmapDisplayer extends JDBitmapDisplayer {
    private final int cornerRadiusPixels;

    public JDRoundedBitmapDisplayer(int cornerRadiusPixels) {
        this.cornerRadiusPixels = cornerRadiusPixels;
    }

    @Override
    public void display(Bitmap bitmap, ImageView imageView) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        drawable.setCornerRadius(cornerRadiusPixels);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void applyTo(SimpleDraweeView draweeView) {
        draweeView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(cornerRadiusPixels));
    }
}
