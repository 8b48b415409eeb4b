/*
 * Re-applies the order detail title bar's theme when the theme changes. If the bar has a helper,
 * the helper is notified and themeEffected is recomputed for "ORDER" before refreshTheme runs. The
 * callback's arguments are not used.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;

final class ThemeChangeListener implements IThemeChangeListener {
    final OrderDetailTitleBar titleBar;

    ThemeChangeListener(OrderDetailTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onThemeChange(boolean isTilt, String slideProgress) {
        if (titleBar.themeHelper != null) {
            titleBar.themeHelper.notifyChange();
            titleBar.themeEffected = ThemeTitleHelper.isThemeTitleEffected("ORDER");

            titleBar.refreshTheme();
        }
    }
}
