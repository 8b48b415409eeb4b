// Stand-in for the platform's configured-icon store. An icon key is resolved to an image file: the key
// itself when it is a path or file:// URI, otherwise <dir>/<key>.png under the directory named by the
// System property "uniconfig.icon.dir". A key without a file has no icon (null), and callers keep their own.
package com.weltetia.common.unification.uniconfig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.jdsdk.JdSdk;

import java.io.File;
import java.util.List;

public class UnIconConfigHelper {

    private static File fileOf(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        File file;
        if (key.startsWith("file://")) {
            file = new File(key.substring("file://".length()));
        } else if (key.startsWith("/")) {
            file = new File(key);
        } else {
            String dir = System.getProperty("uniconfig.icon.dir");
            if (TextUtils.isEmpty(dir)) {
                return null;
            }
            file = new File(dir, key + ".png");
        }
        return file.isFile() ? file : null;
    }

    public static Bitmap getBitmap(String key) {
        File file = fileOf(key);
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Drawable getDrawable(String key) {
        Bitmap bitmap = getBitmap(key);
        if (bitmap == null) {
            return null;
        }
        if (JdSdk.getInstance().getApplicationContext() != null) {
            return new BitmapDrawable(JdSdk.getInstance().getApplicationContext().getResources(), bitmap);
        }
        return new BitmapDrawable(bitmap);
    }

    /** Shows the key's icon in the view; without one the view keeps its image. */
    public static void displayIcon(String key, ImageView view) {
        Drawable drawable = getDrawable(key);
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    /** The text with the icons of the keys (those that have one) in front, sized to the text. */
    public static CharSequence getSpanableString(List<String> keys, String text, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (keys != null) {
            int size = textView != null ? (int) textView.getTextSize() : 0;
            for (String key : keys) {
                Drawable drawable = getDrawable(key);
                if (drawable == null) {
                    continue;
                }
                int height = size > 0 ? size : drawable.getIntrinsicHeight();
                int width = drawable.getIntrinsicHeight() > 0
                        ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
                drawable.setBounds(0, 0, width, height);
                int start = builder.length();
                builder.append("  ");
                builder.setSpan(new ImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }
}
