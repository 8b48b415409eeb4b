// Stand-in for the platform's title-theme listener, told when the title theme of a module changes.
package com.weltetia.common.unification.title.theme;

public interface IThemeChangeListener {
    void onThemeChange(boolean resetView, String themeIni);
}
