// Stand-in for the platform's common ToastUtils: a plain Android Toast.
package com.weltetia.common.utils;

import android.widget.Toast;

import com.weltetia.jdsdk.JdSdk;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(JdSdk.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
