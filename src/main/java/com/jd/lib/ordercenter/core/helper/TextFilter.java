/*
 * InputFilter that drops every surrogate char, so both halves of a pair such as an emoji
 * disappear.
 */
package com.jd.lib.ordercenter.core.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 默认输入过滤：去掉表情等四字节字符（代理对）
 */
final class TextFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c)) {
                // The builder is created only at the first surrogate, seeded with the chars before
                // it; e.g. "a😀b" copies "a", skips both halves and appends "b", giving "ab".
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input unchanged
        return kept == null ? null : kept.toString();
    }
}
