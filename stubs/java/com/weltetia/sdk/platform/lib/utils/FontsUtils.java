// Stand-in for the platform library's price font: the platform font is not shipped, so prices get the bold system face.
package com.weltetia.sdk.platform.lib.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontsUtils {
    /** fontType names one of the platform's fonts; every type maps to the bold system face here. */
    public static void changeTextFont(TextView textView, int fontType) {
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
