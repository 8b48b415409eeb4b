package com.jd.lib.ordercenter.mygoodsorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A3: the actions of an order row in the "my orders" list. */
@RunWith(RobolectricTestRunner.class)
public class OrderRowActionsTest {

    @Before
    public void setUp() {
        OrderData.use(null);
    }

    @After
    public void tearDown() {
        OrderData.use(null);
    }

    private static MyOrderListActivity start(String functionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        intent.putExtra("functionId", functionId);
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The nearest clickable view holding a text (first match). */
    static View clickable(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickable(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent click(MyOrderListActivity activity, String text) {
        View v = clickable(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next;
    }

    @Test
    public void logisticsOpensTheTraceOfTheRowsOrderAndUrgeAndConfirmAskFirst() {
        MyOrderListActivity activity = start("daishouhuo");
        Intent trace = click(activity, "查看物流");
        assertEquals("deeplink.logistics", trace.getAction());
        assertEquals("250101000002", trace.getStringExtra("orderId"));

        click(activity, "催单");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screen.text(activity).contains("继续催单"));
        ShadowDialog.getLatestDialog().dismiss();

        click(activity, "确认收货");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("[dialog]\n确认收货"));
    }
}
