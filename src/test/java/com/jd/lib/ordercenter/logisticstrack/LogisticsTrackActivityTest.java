/*
 * Tests the logistics track page, which builds a RecyclerView of floors from the service's
 * orderTrackBusiness answer for an order. start() passes orderId and fromPage, lets the answer
 * arrive and then lays out the list at a fixed size, so the floors bind and Screen.text and
 * findViewById can reach them. The tests cover the floors' text, the contact and urge buttons and
 * the single empty floor for an unknown order.
 */
package com.jd.lib.ordercenter.logisticstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderservice.OrderService;

/** The track page (orderId, fromPage) built from the orderTrackBusiness floors. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTrackActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private LogisticsTrackActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsTrackActivity.class);
        intent.putExtra("orderId", orderId);
        // fromPage is combined with the order id into the page parameter, so "list" gives
        // "<orderId>_list".
        intent.putExtra("fromPage", "list");
        LogisticsTrackActivity activity = Robolectric.buildActivity(LogisticsTrackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.logistics_track_recycler);
        // Without this measure and layout at 1080 x 8000 no floor rows are bound, so their text
        // and buttons could not be found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        return activity;
    }

    @Test
    public void showsTheTrackFloorsAndContactOpensTheServiceChat() {
        LogisticsTrackActivity activity = start("250101000002");
        String text = Screen.text(activity);
        assertTrue(text, text.contains("010-00000000"));
        assertTrue(text, text.contains("预计明天送达"));
        assertTrue(text, text.contains("配送员李师傅正在为您派件"));
        assertTrue(text, text.contains("您的订单已到达中关村站"));
        // The page parameter is the order id, an underscore, then fromPage.
        assertEquals("250101000002_list", activity.getPageParam());

        activity.findViewById(R.id.logistics_track_node_contact_service_button).performClick();
        // The contact button starts an intent with the chat deeplink action; Robolectric records
        // it instead of opening anything.
        assertEquals("deeplink.dongdong", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void urgeAsksTheServiceAndShowsItsAnswer() {
        LogisticsTrackActivity activity = start("250101000002");
        // urgeBtnType 0: the button is shown and enabled
        View urge = activity.findViewById(R.id.logistics_track_node_logistics_urge_button);
        assertEquals(View.VISIBLE, urge.getVisibility());
        urge.performClick();
        // The urge answer is posted, so the looper is idled before the answer text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = Screen.text(activity);
        assertTrue(text, text.contains("已催促商家尽快发货"));
    }

    @Test
    public void unknownOrderShowsTheEmptyFloor() {
        LogisticsTrackActivity activity = start("999999");
        RecyclerView recycler = activity.findViewById(R.id.logistics_track_recycler);
        // With no data for the order the adapter holds exactly one item, the empty floor.
        assertEquals(1, recycler.getAdapter().getItemCount());
        String text = Screen.text(activity);
        assertTrue(text, text.contains(activity.getString(R.string.logistics_track_empty)));
    }
}
