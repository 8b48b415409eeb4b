// Stand-in for the platform SDK entry: a singleton that holds the Application (set in the Application's onCreate).
package com.weltetia.jdsdk;

import android.app.Application;
import android.content.Context;

public class JdSdk {
    private static final JdSdk INSTANCE = new JdSdk();

    private Application application;

    public static JdSdk getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getApplicationContext() {
        return application == null ? null : application.getApplicationContext();
    }
}
