// Stand-in for the platform's compact base activity: a support FragmentActivity with a main-thread
// handler for post(..) and one request queue (jdsdk HttpGroup) per page.
package com.weltetia.sdk.lib.compact;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class CompactBaseActivity extends FragmentActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HttpGroup httpGroup;

    public FragmentActivity getThisActivity() {
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public HttpGroup getHttpGroupaAsynPool() {
        if (httpGroup == null) {
            httpGroup = new HttpGroup();
        }
        return httpGroup;
    }

    @Override
    protected void onDestroy() {
        // Runnables posted by the page must not run on its destroyed views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
