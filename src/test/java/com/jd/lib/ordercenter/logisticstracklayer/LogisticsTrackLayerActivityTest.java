/*
 * Drives the delivery layer activity under Robolectric with a list of order ids and checks its
 * pages, its confirm-receipt flow and its link to the order detail. Each test resets OrderService,
 * then start builds the activity through setup and drains the main looper, so that queued work
 * such as the replies that fill the pages has run before any view is read. firstPage then picks
 * the first fragment that already has a view. Two ids give two pager pages. Confirming receipt on
 * a page removes that page, or finishes the activity when it was the last one.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.ui.JDDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import orderservice.OrderService;

/** The delivery layer, one page per order (orderIds): messages, confirm receipt, to order detail. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTrackLayerActivityTest {

    @Before
    public void setUp() {
        // Clears OrderService state left by an earlier test, so the pages built here read the same
        // data every time.
        OrderService.reset();
    }

    private LogisticsTrackLayerActivity start(String... orderIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsTrackLayerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the varargs are copied into one; with no
        // ids the extra is an empty list.
        intent.putStringArrayListExtra("orderIds", new ArrayList<String>(Arrays.asList(orderIds)));
        LogisticsTrackLayerActivity activity = Robolectric.buildActivity(LogisticsTrackLayerActivity.class, intent).setup().get();
        // Without this idle, the views would be read before the posted main-thread work that fills
        // them has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View firstPage(LogisticsTrackLayerActivity activity) {
        // Walks the fragments in the manager's own order and returns the first one whose view
        // exists; a fragment whose view is not created yet gives null and is skipped. If none has
        // a view, the test fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page");
    }

    @Test
    public void showsEachOrdersDeliveryMessages() {
        LogisticsTrackLayerActivity activity = start("250101000002", "250101000003");
        View page = firstPage(activity);
        RecyclerView list = page.findViewById(R.id.track_layer_recycler_view);
        TextView bottom = page.findViewById(R.id.track_layer_to_order_detail_tv);
        // the service row, then the three messages
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("查看订单详情", bottom.getText().toString());
        // With two ids the pager adapter holds two pages, one per order.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.logistics_track_layer_pager)).getAdapter().getCount());
    }

    @Test
    public void confirmingReceiptRemovesThatOrdersPage() {
        LogisticsTrackLayerActivity activity = start("250101000002", "250101000003");
        firstPage(activity).findViewById(R.id.logistics_track_layer_header_confirm).performClick();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        // the right button: "received"
        dialog.negButton.performClick();
        // Drains the looper so the confirm reply reaches the layer before the page count is read;
        // here the count drops from 2 to 1.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.logistics_track_layer_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void confirmingTheLastOrdersReceiptClosesTheLayer() {
        LogisticsTrackLayerActivity activity = start("250101000002");
        firstPage(activity).findViewById(R.id.logistics_track_layer_header_confirm).performClick();
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a single id, removing its only page leaves nothing to show, so the activity
        // finishes instead.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomLinkOpensTheOrderDetailAndCloses() {
        LogisticsTrackLayerActivity activity = start("250101000002");
        firstPage(activity).findViewById(R.id.track_layer_to_order_detail_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the prefix of the started intent's data is checked; the message carries the intent
        // itself so that a failure shows what was started.
        assertTrue(String.valueOf(next), next.getData().toString().startsWith("openapp.jdmobile://virtual"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownOrderShowsTheEmptyPage() {
        // An id that is absent from the service's data still gets a page, with its empty view
        // visible.
        LogisticsTrackLayerActivity activity = start("999999");
        assertEquals(View.VISIBLE, firstPage(activity).findViewById(R.id.logistics_track_empty).getVisibility());
    }
}
