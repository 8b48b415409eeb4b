/*
 * Link span whose click handling comes from UrlClickableSpan; subclasses only supply spanClickMta.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.UrlClickableSpan;

/**
 * 文本里的链接：点击处理同 UrlClickableSpan，点击后回调 spanClickMta（埋点）
 */
abstract class ClickableURLSpan extends UrlClickableSpan {

    ClickableURLSpan(String url) {
        super(url);
    }

    ClickableURLSpan(String url, Context context) {
        super(url, context);
    }

    abstract void spanClickMta();

    @Override
    protected final void afterClick() {
        spanClickMta();
    }
}
