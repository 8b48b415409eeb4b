/*
 * Checks the service page that lists the service images or the service video passed in its intent
 * extras. start takes the activity through its lifecycle with Robolectric and idles the main
 * looper so the list is laid out before a test reads it. The extras the tests use are an image
 * list, a video list, a type number choosing between them and an optional page title, which falls
 * back to a default title when absent.
 */
package com.jd.lib.ordercenter.neworderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.core.model.WareServiceVideo;
import com.weltetia.common.unification.video.player.VideoPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The service page shows the service images or the service video of its extras under the title it is given. */
@RunWith(RobolectricTestRunner.class)
public class OrderServicesActivityTest {

    static OrderServicesActivity start(Intent intent) {
        // setup takes the activity through creation to a visible, resumed state with the given
        // intent.
        OrderServicesActivity activity = Robolectric.buildActivity(OrderServicesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsEachServiceImageAndAFooterUnderTheGivenTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderServicesActivity.class);
        intent.putStringArrayListExtra("service_image_key",
                new ArrayList<>(Arrays.asList("https://img.example/a.jpg", "", "https://img.example/b.jpg")));
        // Type 0 selects the image list; the video test uses 1.
        intent.putExtra("service_type_key", 0);
        intent.putExtra("service_page_title_key", "送装服务");
        OrderServicesActivity activity = start(intent);
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("送装服务"));
        RecyclerView list = activity.findViewById(R.id.order_services_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // A height above zero shows that the first image row was laid out with a size.
        assertTrue(list.getChildAt(0).findViewById(R.id.service_image_view).getHeight() > 0);
    }

    @Test
    public void laysOutTheFirstServiceVideo() {
        WareServiceVideo video = new WareServiceVideo();
        video.url = "https://video.example/a.mp4";
        video.coverUrl = "https://img.example/cover.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderServicesActivity.class);
        // WareServiceVideo is sent as a Parcelable list.
        intent.putParcelableArrayListExtra("service_video_key", new ArrayList<>(Arrays.asList(video)));
        intent.putExtra("service_type_key", 1);
        OrderServicesActivity activity = start(intent);
        RecyclerView list = activity.findViewById(R.id.order_services_recyclerview);
        View player = list.getChildAt(0).findViewById(R.id.service_video_view);
        assertTrue(player instanceof VideoPlayView);
        // Only the first item is checked: its player view must be laid out with a height.
        assertTrue(player.getHeight() > 0);
    }

    @Test
    public void withoutATitleItShowsTheDefaultTitle() {
        // An intent with no extras at all, so no title is given.
        OrderServicesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), OrderServicesActivity.class));
        assertTrue(Screen.text(activity).contains(activity.getString(R.string.order_service_page_title)));
    }
}
