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
import org.robolectric.shadows.ShadowToast;

import orderservice.OrderService;

/** D2: the track page (orderId, fromPage) built from the orderTrackBusiness floors. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTrackActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private LogisticsTrackActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsTrackActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromPage", "list");
        LogisticsTrackActivity activity = Robolectric.buildActivity(LogisticsTrackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.logistics_track_recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        return activity;
    }

    @Test
    public void showsTheTrackFloors() {
        LogisticsTrackActivity activity = start("250101000002");
        String text = Screen.text(activity);
        System.out.println(text);
        RecyclerView recycler = activity.findViewById(R.id.logistics_track_recycler);
        System.out.println("items=" + recycler.getAdapter().getItemCount() + " pageParam=" + activity.getPageParam());
        assertTrue(recycler.getAdapter().getItemCount() > 3);
    }

    @Test
    public void urgeAndContactButtons() {
        LogisticsTrackActivity activity = start("250101000002");
        View urge = activity.findViewById(R.id.logistics_track_node_logistics_urge_button);
        System.out.println("urge vis=" + urge.getVisibility() + " enabled=" + urge.isEnabled());
        urge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after urge: toast=" + ShadowToast.getTextOfLatestToast() + " next=" + shadowOf(activity).getNextStartedActivity());
        View contact = activity.findViewById(R.id.logistics_track_node_contact_service_button);
        System.out.println("contact vis=" + contact.getVisibility());
        contact.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after contact: next=" + shadowOf(activity).getNextStartedActivity());
    }
}
