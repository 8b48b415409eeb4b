// Stand-in for the platform's activity stack keeper: BaseActivity adds itself on create and removes
// itself on destroy; removeStackSecond() finishes the page just below the top one.
package com.weltetia.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityNumController {
    private static final List<Activity> STACK = new ArrayList<>();

    static void add(Activity activity) {
        STACK.add(activity);
    }

    static void remove(Activity activity) {
        STACK.remove(activity);
    }

    public static void removeStackSecond() {
        if (STACK.size() >= 2) {
            Activity second = STACK.remove(STACK.size() - 2);
            if (!second.isFinishing()) {
                second.finish();
            }
        }
    }
}
