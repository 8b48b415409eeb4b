// Stand-in for the platform's toast: text shown in the centre of the screen through android Toast.
// The style byte of the constructor and the icon byte of setImage are kept; the text is shown without icon.
package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class JDToast {
    private final Context context;
    private final byte style;
    private byte image;
    private CharSequence text = "";

    public JDToast(Context context, byte style) {
        this.context = context;
        this.style = style;
    }

    public void setImage(byte image) {
        this.image = image;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public void show() {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
