// Stand-in for the platform image loader's displayer: shows a loaded bitmap in an ImageView, or styles a Fresco view.
package com.weltetia.app.util.image.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class JDBitmapDisplayer {
    public abstract void display(Bitmap bitmap, ImageView imageView);

    public abstract void applyTo(SimpleDraweeView draweeView);
}
