package com.jd.lib.ordercenter.barrage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jd.lib.ordercenter.barragehistory.BarrageHistoryActivity;
import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.ui.barrage.view.BarrageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import orderservice.OrderService;

/**
 * D4: the barrage view (nothing in the tree hosts it yet, so it sits in a bare activity): send and
 * the history entry.
 */
@RunWith(RobolectricTestRunner.class)
public class BarrageViewTest {

    private Activity activity;
    private BarrageView view;

    @Before
    public void setUp() {
        OrderService.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BarrageView(activity);
        activity.setContentView(view);
        view.setOrderInfo("250101000002", 2, 1);
        view.openBarrage();
    }

    @Test
    public void sendTakesTheTypedTextAndClearsTheInput() {
        EditText input = view.findViewById(R.id.barrage_edit);
        input.setText("谢谢");
        view.findViewById(R.id.barrage_send).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void blankInputSendsNothing() {
        EditText input = view.findViewById(R.id.barrage_edit);
        input.setText("   ");
        view.findViewById(R.id.barrage_send).performClick();
        assertEquals("   ", input.getText().toString());
    }
    @Test
    public void historyEntryOpensTheHistory() {
        view.findViewById(R.id.barrage_history).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarrageHistoryActivity.class.getName(), next.getComponent().getClassName());
    }
}
