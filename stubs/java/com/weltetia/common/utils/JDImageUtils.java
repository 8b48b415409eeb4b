// Stand-in for the platform image loader: Fresco's SimpleDraweeView loads the URI itself; a plain ImageView gets
// "res:///id" images directly and other URLs from a background download.
package com.weltetia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JDImageUtils {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    /** Resource ids are at least 0x01000000; smaller placeholder values are style numbers. */
    private static final int FIRST_RESOURCE_ID = 0x01000000;
    /** The last URI asked for each plain ImageView, so that a late download does not overwrite a newer one. */
    private static final Map<ImageView, String> PENDING = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public static void displayImage(String uri, ImageView imageView) {
        displayImage(uri, imageView, null, null);
    }

    public static void displayImage(String uri, ImageView imageView, JDDisplayImageOptions options) {
        displayImage(uri, imageView, options, null);
    }

    public static void displayImage(String uri, ImageView imageView, JDImageLoadingListener listener) {
        displayImage(uri, imageView, null, listener);
    }

    /** isSingle: the caller's flag for a one-off image; it does not change how the image is shown. */
    public static void displayImage(String uri, ImageView imageView, JDDisplayImageOptions options, boolean isSingle) {
        displayImage(uri, imageView, options, null);
    }

    public static void displayImage(final String uri, final ImageView imageView, final JDDisplayImageOptions options,
                                    final JDImageLoadingListener listener) {
        if (imageView == null) {
            return;
        }
        if (listener != null) {
            listener.onLoadingStarted(uri, imageView);
        }
        if (imageView instanceof SimpleDraweeView && Fresco.hasBeenInitialized()) {
            displayWithFresco(uri, (SimpleDraweeView) imageView, options, listener);
            return;
        }
        showPlaceholder(imageView, options);
        if (TextUtils.isEmpty(uri)) {
            fail(uri, imageView, options, listener, new JDFailReason("empty uri", null));
            return;
        }
        int resId = resourceId(uri);
        if (resId != 0) {
            PENDING.remove(imageView);
            imageView.setImageResource(resId);
            if (listener != null) {
                listener.onLoadingComplete(uri, imageView, BitmapFactory.decodeResource(imageView.getResources(), resId));
            }
            return;
        }
        PENDING.put(imageView, uri);
        loadImage(uri, new JDImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
                fail(uri, imageView, options, listener, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!uri.equals(PENDING.get(imageView))) {
                    if (listener != null) {
                        listener.onLoadingCancelled(uri, imageView);
                    }
                    return;
                }
                if (options != null && options.getDisplayer() != null) {
                    options.getDisplayer().display(loadedImage, imageView);
                } else {
                    imageView.setImageBitmap(loadedImage);
                }
                if (listener != null) {
                    listener.onLoadingComplete(uri, imageView, loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /** Downloads the image in the background and reports the bitmap on the main thread. */
    public static void loadImage(final String uri, final JDImageLoadingListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onLoadingStarted(uri, null);
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    InputStream in = new URL(uri).openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Throwable cause = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (result != null) {
                            listener.onLoadingComplete(uri, null, result);
                        } else {
                            listener.onLoadingFailed(uri, null, new JDFailReason("decoding error", cause));
                        }
                    }
                });
            }
        });
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    private static void displayWithFresco(final String uri, final SimpleDraweeView view, JDDisplayImageOptions options,
                                          final JDImageLoadingListener listener) {
        if (options != null) {
            int loading = options.getImageOnLoading() != 0 ? options.getImageOnLoading() : options.getPlaceholder();
            if (loading >= FIRST_RESOURCE_ID) {
                view.getHierarchy().setPlaceholderImage(loading);
            } else if (loading != 0) {
                view.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.LTGRAY));
            }
            if (options.getImageOnFail() >= FIRST_RESOURCE_ID) {
                view.getHierarchy().setFailureImage(options.getImageOnFail());
            }
            if (options.getDisplayer() != null) {
                options.getDisplayer().applyTo(view);
            }
        }
        Uri parsed = TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(parsed)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (listener != null) {
                            listener.onLoadingComplete(uri, view, null);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (listener != null) {
                            listener.onLoadingFailed(uri, view, new JDFailReason("fresco", throwable));
                        }
                    }
                })
                .build());
    }

    private static void showPlaceholder(ImageView imageView, JDDisplayImageOptions options) {
        if (options == null) {
            return;
        }
        int loading = options.getImageOnLoading() != 0 ? options.getImageOnLoading() : options.getPlaceholder();
        if (loading >= FIRST_RESOURCE_ID) {
            imageView.setImageResource(loading);
        } else if (loading != 0) {
            imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }

    private static void fail(String uri, ImageView imageView, JDDisplayImageOptions options,
                             JDImageLoadingListener listener, JDFailReason reason) {
        if (options != null && options.getImageOnFail() >= FIRST_RESOURCE_ID) {
            imageView.setImageResource(options.getImageOnFail());
        }
        if (listener != null) {
            listener.onLoadingFailed(uri, imageView, reason);
        }
    }

    /** "res:///123" or "res://package/123" name a drawable resource. */
    private static int resourceId(String uri) {
        if (!uri.startsWith("res://")) {
            return 0;
        }
        String last = Uri.parse(uri).getLastPathSegment();
        try {
            return last == null ? 0 : Integer.parseInt(last);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
