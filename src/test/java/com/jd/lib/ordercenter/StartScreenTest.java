/*
 * Launches one activity through Robolectric the way a launch intent would, with the class and
 * extras taken from system properties. It lets the main looper finish posted work, prints the
 * screen's text through Screen.text and fails only if that text is empty. Running it with no
 * properties starts the list page with no extras.
 */
package com.jd.lib.ordercenter;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts a screen as its user starts it and prints what it shows (README: the start command).
 * -Dactivity=class (default the launcher), -Dextras=key=value,key=int:5,... ; the data file: -Dordercenter.data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startsTheScreenAndShowsIt() throws Exception {
        String name = System.getProperty("activity",
                "com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity");
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        // Entries are split on commas, and an entry without '=' is skipped, so the empty default
        // gives one blank entry that adds nothing. For example "tab=2,count=int:5" adds the string
        // extra tab="2" and the int extra count=5.
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (value.startsWith("int:")) {
                // Everything after the "int:" prefix must parse as an int, or
                // NumberFormatException fails the test.
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else {
                intent.putExtra(key, value);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup() takes the activity through create, start and resume, and idle then runs the work
        // it posted to the main looper, so loaded data is on screen before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Screen.text(activity);
        System.out.println("=== " + name + " shows:\n" + shown + "===");
        assertFalse(shown.isEmpty());
    }
}
