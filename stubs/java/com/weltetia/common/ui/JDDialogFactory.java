// Stand-in for the platform's dialog factory. Styles by their arguments: 1 = message + one button,
// 2 = message + left/right buttons, 6 = title + message + two buttons, 9 and 10 = title + message + a
// content view + two buttons (an empty button text leaves that button out).
package com.weltetia.common.ui;

import android.content.Context;
import android.view.View;

public class JDDialogFactory {
    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    private static JDDialog create(Context context, CharSequence title, CharSequence message, View content, String left, String right) {
        JDDialog dialog = new JDDialog(context);
        dialog.build(title, message, content, left, right);
        return dialog;
    }

    public JDDialog createJdDialogWithStyle1(Context context, CharSequence message, String button) {
        return create(context, null, message, null, button, null);
    }

    public JDDialog createJdDialogWithStyle2(Context context, CharSequence message, String leftButton, String rightButton) {
        return create(context, null, message, null, leftButton, rightButton);
    }

    public JDDialog createJdDialogWithStyle6(Context context, CharSequence title, CharSequence message, String leftButton, String rightButton) {
        return create(context, title, message, null, leftButton, rightButton);
    }

    public JDDialog createJdDialogWithStyle9(Context context, CharSequence title, CharSequence message, View content, String leftButton, String rightButton) {
        return create(context, title, message, content, leftButton, rightButton);
    }

    public JDDialog createJdDialogWithStyle10(Context context, CharSequence title, CharSequence message, View content, String leftButton, String rightButton) {
        return create(context, title, message, content, leftButton, rightButton);
    }
}
