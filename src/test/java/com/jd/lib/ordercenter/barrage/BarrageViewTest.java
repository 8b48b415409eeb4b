/*
 * Tests a BarrageView placed in a plain Activity, with the view opened for a sample order in
 * setUp. Sends go through its edit field and send button. The paused Choreographer and wait() step
 * the clock, so each test can catch a message partway through its run. message() finds the
 * scrolling message among the view's children and returns null when none is on screen.
 */
package com.jd.lib.ordercenter.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jd.lib.ordercenter.barragehistory.BarrageHistoryActivity;
import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.ui.barrage.view.BarrageTextView;
import com.jd.lib.ordercenter.core.ui.barrage.view.BarrageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import orderservice.OrderService;

/**
 * The barrage view. No page of the code places it (no layout, field or call names it), so it
 * sits in a bare activity: send, the message scrolling across, open/close, the history entry.
 */
@RunWith(RobolectricTestRunner.class)
public class BarrageViewTest {

    private Activity activity;
    private BarrageView view;

    @Before
    public void setUp() {
        // Clears the service's shared state so each test starts from the default data.
        OrderService.reset();
        // animation frames wait for the clock, so a message can be seen during its 8 s run
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BarrageView(activity);
        activity.setContentView(view);
        // Opening the barrage matters: the closing test shows that sends made while it is closed
        // put nothing on screen.
        view.setOrderInfo("250101000002", 2, 1);
        view.openBarrage();
    }

    private void send(String text) {
        ((EditText) view.findViewById(R.id.barrage_edit)).setText(text);
        view.findViewById(R.id.barrage_send).performClick();
    }

    /** Advances the clock in 100 ms steps, as frames would (one long idle leaves the animation at its start). */
    private void wait(int seconds) {
        // Each second is ten 100 ms steps, so wait(2) runs 20 idles and moves the clock forward 2
        // s.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the first BarrageTextView child, or null when no message is on screen; tests assert
     * that null to prove nothing is shown.
     */
    private BarrageTextView message() {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof BarrageTextView) {
                return (BarrageTextView) view.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void sentMessageScrollsAcrossThenLeaves() {
        send("谢谢");
        // The field is emptied once the text has been taken for sending.
        assertEquals("", ((EditText) view.findViewById(R.id.barrage_edit)).getText().toString());
        wait(2);
        BarrageTextView message = message();
        assertEquals("谢谢", message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        float x = message.getTranslationX();
        // A translation between screenWidth and minus the message width means the message still
        // overlaps the screen after 2 s of its run; the value of x is the failure message.
        assertTrue(String.valueOf(x), x < BarrageView.screenWidth && x > -message.getMeasuredWidth());
        // 2 s + 7 s = 9 s passes the 8 s run, so by then the message has been removed.
        wait(7);
        assertNull(message());
    }

    @Test
    public void blankInputSendsNothing() {
        send("   ");
        wait(1);
        // Whitespace-only input is left in the field and starts no message.
        assertEquals("   ", ((EditText) view.findViewById(R.id.barrage_edit)).getText().toString());
        assertNull(message());
    }

    @Test
    public void closingClearsTheMessagesUntilOpenedAgain() {
        send("谢谢");
        wait(1);
        // Closing removes the message that is already running, and a send made while closed adds
        // none until openBarrage is called again.
        view.closeBarrage();
        assertNull(message());
        send("再见");
        wait(1);
        assertNull(message());
        view.openBarrage();
        send("你好");
        wait(1);
        assertEquals("你好", message().getText().toString());
    }

    @Test
    public void historyEntryOpensTheHistory() {
        view.findViewById(R.id.barrage_history).performClick();
        // Robolectric records the started intent instead of opening the page, so its component
        // tells which activity the entry asked for.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarrageHistoryActivity.class.getName(), next.getComponent().getClassName());
    }
}
