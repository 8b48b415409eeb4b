// Stand-in for the platform's popup window base: an android PopupWindow for the given Context.
package com.weltetia.common.widget;

import android.content.Context;
import android.widget.PopupWindow;

public class JDFixedPopupWindow extends PopupWindow {
    public JDFixedPopupWindow(Context context) {
        super(context);
    }
}
