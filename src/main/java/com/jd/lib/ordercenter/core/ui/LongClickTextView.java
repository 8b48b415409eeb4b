/*
 * A TextView whose long-click handling swallows any exception thrown by the superclass.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LongClickTextView extends TextView {

    public LongClickTextView(Context context) {
        super(context);
    }

    public LongClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performLongClick() {
        boolean result = false;
        // If super.performLongClick throws, the trace is printed and false is returned, as if
        // nothing consumed the long click.
        try {
            result = super.performLongClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
