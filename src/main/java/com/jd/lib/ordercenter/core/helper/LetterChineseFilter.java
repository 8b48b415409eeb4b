/*
 * Rejects an inserted chunk unless all of it is ASCII letters or CJK ideographs, so digits are
 * refused.
 */
package com.jd.lib.ordercenter.core.helper;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 只允许字母和汉字
 */
final class LetterChineseFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final String regex = "[a-zA-Z|\u4e00-\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        // The full source text is matched, and a failure drops the entire chunk.
        if (!p.matcher(source.toString()).matches()) {
            return "";
        }
        return null;
    }
}
