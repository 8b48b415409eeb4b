/*
 * Routes every reporting call through one private show method, which turns the text into a toast.
 * Page names, page ids and error text are all shown as the message itself.
 */
package com.jd.lib.ordercenter.factory.tip;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.weltetia.jdsdk.JdSdk;

/**
 * Shows the messages handed to it as toasts; without a context it uses the application's.
 */
public final class ToastMtaReporter implements MtaReporter {

    @Override
    public void reportEvent(Context context, byte eventId, String message) {
        // eventId is not used; only the message decides what is shown.
        show(context, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void reportPage(Context context, String page) {
        show(context, page, Toast.LENGTH_SHORT);
    }

    /**
     * num is the toast duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    @Override
    public void reportCount(Context context, String page, int num) {
        // Any num other than Toast.LENGTH_LONG, for example 5, becomes LENGTH_SHORT.
        show(context, page, num == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    @Override
    public void reportError(String param) {
        // Passing null makes show fall back to the application context.
        show(null, param, Toast.LENGTH_SHORT);
    }

    @Override
    public void reportClick(Context context, String pageId) {
        show(context, pageId, Toast.LENGTH_SHORT);
    }

    private void show(Context context, String message, int duration) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Context ctx = context != null ? context : JdSdk.getInstance().getApplicationContext();
        // When no context is given and the application context is also null, nothing is shown.
        if (ctx != null) {
            Toast.makeText(ctx, message, duration).show();
        }
    }
}
