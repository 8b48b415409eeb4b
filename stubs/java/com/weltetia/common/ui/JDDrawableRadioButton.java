// Stand-in for the platform's radio button with a "selected" mark: setSelectedIconVisible shows or hides
// a small round mark at the end of the text.
package com.weltetia.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class JDDrawableRadioButton extends RadioButton {
    public JDDrawableRadioButton(Context context) {
        super(context);
    }

    public JDDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JDDrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectedIconVisible(boolean visible) {
        GradientDrawable mark = null;
        if (visible) {
            int size = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
            mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(Color.parseColor("#F23030"));
            mark.setSize(size, size);
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, mark, null);
    }
}
