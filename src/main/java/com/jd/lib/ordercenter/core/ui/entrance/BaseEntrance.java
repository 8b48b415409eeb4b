/*
 * Base for entrance widgets that hand one root view to callers.
 */
package com.jd.lib.ordercenter.core.ui.entrance;

import android.view.View;

public abstract class BaseEntrance {
    public abstract View getView();
}
