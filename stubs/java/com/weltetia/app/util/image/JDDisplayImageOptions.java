// Stand-in for the platform image loader's display options: placeholder, loading/fail images and a displayer.
package com.weltetia.app.util.image;

import com.weltetia.app.util.image.display.JDBitmapDisplayer;

public class JDDisplayImageOptions {
    private int placeholder;
    private int imageOnLoading;
    private int imageOnFail;
    private JDBitmapDisplayer displayer;

    public static JDDisplayImageOptions createSimple() {
        return new JDDisplayImageOptions();
    }

    public JDDisplayImageOptions displayer(JDBitmapDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    /** A resource id, or a small placeholder style number (then a plain grey box is shown). */
    public JDDisplayImageOptions setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public JDDisplayImageOptions showImageOnLoading(int imageRes) {
        this.imageOnLoading = imageRes;
        return this;
    }

    public JDDisplayImageOptions showImageOnFail(int imageRes) {
        this.imageOnFail = imageRes;
        return this;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getImageOnLoading() {
        return imageOnLoading;
    }

    public int getImageOnFail() {
        return imageOnFail;
    }

    public JDBitmapDisplayer getDisplayer() {
        return displayer;
    }
}
