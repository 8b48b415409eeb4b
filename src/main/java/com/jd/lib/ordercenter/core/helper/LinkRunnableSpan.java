/*
 * URL span built without a Context that runs an optional callback after the base click handling.
 */
package com.jd.lib.ordercenter.core.helper;

final class LinkRunnableSpan extends UrlClickableSpan {

    final Runnable action;

    LinkRunnableSpan(String url, Runnable action) {
        super(url);
        this.action = action;
    }

    @Override
    protected final void afterClick() {
        if (action != null) {
            action.run();
        }
    }
}
