// Stand-in for the platform's dark-mode switch: dark when the system property "ordercenter.dark" is "true" or the
// app's configuration is in night mode; observers get the current ui mode.
package com.weltetia.jdsdk.dark;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import com.weltetia.jdsdk.JdSdk;

public class ApolloDark {
    private static final ApolloDark INSTANCE = new ApolloDark();

    private final MutableLiveData<Integer> uiMode = new MutableLiveData<>();

    public static ApolloDark getInstance() {
        return INSTANCE;
    }

    public boolean isDarkMode() {
        if (Boolean.parseBoolean(System.getProperty("ordercenter.dark", "false"))) {
            return true;
        }
        Context context = JdSdk.getInstance().getApplicationContext();
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The colour to show: as given in light mode, its RGB inverse (same alpha) in dark mode. */
    public int getColor(int color) {
        if (!isDarkMode()) {
            return color;
        }
        return Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
    }

    public void observe(LifecycleOwner owner, Observer<Integer> observer) {
        Integer mode = isDarkMode() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        // only a change reaches the observers already registered; the new one gets the current mode
        if (!mode.equals(uiMode.getValue())) {
            uiMode.setValue(mode);
        }
        // wrapped: one observer object (a lambda) may be registered by several owners
        uiMode.observe(owner, observer::onChanged);
    }
}
