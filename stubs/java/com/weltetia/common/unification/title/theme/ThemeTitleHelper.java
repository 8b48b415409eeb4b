// Stand-in for the platform's title-theme switch. The theme of a module's title bar is a setting:
// System property "theme.title.<module>" = "DARK" or "LIGHT"; unset or empty means no theme.
// Listeners are kept per module.
package com.weltetia.common.unification.title.theme;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeTitleHelper {
    private static final Map<String, List<IThemeChangeListener>> LISTENERS = new HashMap<>();

    public static String getThemeTitleColorStyle(String module) {
        return System.getProperty("theme.title." + module, "");
    }

    public static boolean isThemeTitleEffected(String module) {
        return !TextUtils.isEmpty(getThemeTitleColorStyle(module));
    }

    public static void setThemeTitleChangeListener(String module, IThemeChangeListener listener) {
        List<IThemeChangeListener> list = LISTENERS.get(module);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(module, list);
        }
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public static void removeThemeTitleChangeListener(IThemeChangeListener listener) {
        for (List<IThemeChangeListener> list : LISTENERS.values()) {
            list.remove(listener);
        }
    }
}
