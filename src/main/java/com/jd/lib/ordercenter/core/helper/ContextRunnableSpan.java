/*
 * URL span that passes a Context to the base span and runs an optional callback once the base
 * click handling is done.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

final class ContextRunnableSpan extends UrlClickableSpan {

    final Runnable action;

    ContextRunnableSpan(String url, Context context, Runnable action) {
        super(url, context);
        this.action = action;
    }

    @Override
    protected final void afterClick() {
        if (action != null) {
            action.run();
        }
    }
}
