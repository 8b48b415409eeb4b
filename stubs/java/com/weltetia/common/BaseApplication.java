// Stand-in for the platform's application class; getLottieLoadingView() makes the shared loading view on
// the application context that JdSdk holds.
package com.weltetia.common;

import android.app.Application;
import android.view.View;

import com.weltetia.common.ui.LottieLoadingView;
import com.weltetia.jdsdk.JdSdk;

public class BaseApplication extends Application {
    public static View getLottieLoadingView() {
        if (JdSdk.getInstance().getApplicationContext() == null) {
            return null;
        }
        return new LottieLoadingView(JdSdk.getInstance().getApplicationContext());
    }
}
