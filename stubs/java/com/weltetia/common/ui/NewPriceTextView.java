// Stand-in for the platform's price text view: a TextView (the text is the price the caller formats).
package com.weltetia.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NewPriceTextView extends TextView {
    public NewPriceTextView(Context context) {
        super(context);
    }

    public NewPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
