// Stand-in for the platform's ImageUtil.inflate: inflates a layout with LayoutInflater (application context when none is given).
package com.weltetia.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.jdsdk.JdSdk;

public class ImageUtil {

    public static View inflate(int layoutId, ViewGroup root) {
        return inflate(layoutId, root, root != null);
    }

    public static View inflate(int layoutId, ViewGroup root, boolean attachToRoot) {
        Context context = root != null ? root.getContext() : JdSdk.getInstance().getApplicationContext();
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }
}
