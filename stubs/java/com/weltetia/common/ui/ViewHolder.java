// Stand-in for the platform's view lookup helper: the child of view with the given id, typed by the caller.
package com.weltetia.common.ui;

import android.view.View;

public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        return (T) view.findViewById(id);
    }
}
