/*
 * Input filter that keeps text within maxLength characters. When no room is left, it reports the
 * given message through the registry's MtaReporter.
 */
package com.jd.lib.ordercenter.core.helper;

import android.text.InputFilter;
import android.text.Spanned;

import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.weltetia.corelib.utils.Log;

public final class EditTextLengthFilter implements InputFilter {

    private String message;
    private int maxLength;

    public EditTextLengthFilter(String message, int maxLength) {
        super();
        this.maxLength = maxLength;
        this.message = message;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int
            end, Spanned dest, int dstart, int dend) {
        try {
            // Room left once the replaced range is removed: maxLength 10, dest length 8 and 2
            // characters replaced give 10 - 6 = 4.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                MtaReporter tips = DelegatingModuleRegistry.getInstance().getMtaReporter();
                if (tips != null) {
                    tips.reportError(message);
                }
                return "";
            } else if (keep >= end - start) {
                return null; // 够输入
            } else {
                // Converts the cut point to a source index. If it would split a surrogate pair, it
                // backs off one char; if nothing is left after that, nothing is inserted.
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        } catch (Exception e) {
            if (Log.E) {
                Log.e("EditTextLengthFilter", "filter character" + " in exception "
                        + e.getMessage() + "\n");
            }
        }
        return "";
    }
}
