/*
 * Tests the logistics page of an order using the sample order's data: its info rows, courier bar,
 * trace list, map tab, urge button and empty view. start() passes the order id, runs setup and
 * lets the service answers arrive. The map test draws the real view in native graphics mode and
 * reads pixels at projected points to check each marker. The polling tests drive the
 * courier-position loop by advancing the main looper's clock and clearing gpsTime, so a new answer
 * shows as that field being set again.
 */
package com.jd.lib.ordercenter.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.tencent.mapsdk.raster.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import orderservice.OrderService;

/** The logistics page of an order (orderId). */
@RunWith(RobolectricTestRunner.class)
public class LogisticsOrderDetailTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private LogisticsOrderDetail start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsOrderDetail.class);
        intent.putExtra("orderId", orderId);
        LogisticsOrderDetail activity = Robolectric.buildActivity(LogisticsOrderDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsOrderInfoCourierAndTraces() {
        LogisticsOrderDetail activity = start("250101000002");
        String text = Screen.text(activity);
        assertTrue(text, text.contains("受天气影响"));
        assertTrue(text, text.contains("李师傅"));
        assertTrue(text, text.contains("您的订单已出库"));
        LinearLayout top = activity.findViewById(R.id.logistics_order_info_top);
        // The top block has three rows; row 0 holds the order number and row 1 the phone, as the
        // copy-and-dial test reads them.
        assertEquals(3, top.getChildCount());
        // every trace message is laid out in the scrolling page, not only the first
        assertEquals(3, ((ListView) activity.findViewById(R.id.logistics_list)).getChildCount());
        assertTrue(text, text.contains("您的订单已到达中关村站") && text.contains("配送员李师傅正在为您派件"));
    }

    @Test
    public void theCourierBarOpensTheDeliveryStaffPage() {
        LogisticsOrderDetail activity = start("250101000002");
        activity.findViewById(R.id.logistics_bar_info_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("deeplink.deliveryStaff", next.getAction());
        assertEquals("S001", next.getStringExtra("staffNo"));
        // The staff number comes from the order's courier data, and the order id is passed on with
        // it.
        assertEquals("250101000002", next.getStringExtra("orderId"));
    }

    @Test
    public void orderNumberRowCopiesOnLongPressAndPhoneRowDials() {
        LogisticsOrderDetail activity = start("250101000002");
        LinearLayout top = activity.findViewById(R.id.logistics_order_info_top);
        TextView number = top.getChildAt(0).findViewById(R.id.text_right);
        TextView phone = top.getChildAt(1).findViewById(R.id.text_right);

        // performLongClick returns true only if a long-click listener consumed the press.
        assertTrue(number.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("250101000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        phone.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the order's phone as a tel: URI and only opens the dialer,
        // without placing a call.
        assertEquals("tel:010-00000000", dial.getData().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapTabShowsWarehouseStationAndCustomerMarkers() {
        LogisticsOrderDetail activity = start("250101000002");
        View map = activity.findViewById(R.id.logistics_map);
        // Before the map tab is chosen, the web view container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.webViewContainer).getVisibility());
        activity.findViewById(R.id.my_order_trace_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_container).getVisibility());

        // The map must already be laid out, since a bitmap cannot be made with a zero width or
        // height.
        Bitmap shown = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shown));
        // each marker stands on its point: its colour shows just above (and left of) the point
        assertEquals(color(activity, R.drawable.logistics_track_warehouse), pixelAbove(activity, shown, activity.warehouseLatLng));
        // shipmentType 1: the self-service station icon
        assertEquals(color(activity, R.drawable.logistics_selfservice_addr), pixelAbove(activity, shown, activity.deliveryTerminal.toLatLng()));
        assertEquals(color(activity, R.drawable.logistics_track_addr), pixelAbove(activity, shown, activity.customerLatLng));
        assertNotNull(activity.packetMarker);
        String bar = ((TextView) activity.findViewById(R.id.logistics_bar_tv_addr)).getText().toString();
        // The bar reports the package's distance in kilometres; only its start and end are checked
        // because the number depends on the positions.
        assertTrue(bar, bar.startsWith("包裹距您") && bar.endsWith("公里"));

        activity.findViewById(R.id.my_order_trace).performClick();
        // Going back to the trace tab shows the scrolling page again and keeps the web view
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.webViewContainer).getVisibility());
    }

    /**
     * The marker drawables are GradientDrawables, so their solid colour is what the pixel is
     * compared with; any other drawable type fails the cast.
     */
    private static int color(LogisticsOrderDetail activity, int drawable) {
        return ((GradientDrawable) activity.getResources().getDrawable(drawable)).getColor().getDefaultColor();
    }

    private static int pixelAbove(LogisticsOrderDetail activity, Bitmap shown, LatLng point) {
        Point p = activity.projection.toScreenLocation(point);
        // The pixel 20 px left of and 5 px above the projected point falls inside the marker;
        // getPixel throws if that lands outside the bitmap.
        return shown.getPixel(p.x - 20, p.y - 5);
    }

    @Test
    public void courierPositionRefreshesOnlyWhileResumed() {
        ActivityController<LogisticsOrderDetail> controller = Robolectric.buildActivity(LogisticsOrderDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsOrderDetail.class).putExtra("orderId", "250101000002"));
        LogisticsOrderDetail activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // refreshSeconds is 30: the courier position is asked again after 30 s while the page is resumed
        activity.gpsTime = "";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("2026-12-03 10:00:00", activity.gpsTime);

        // after onPause the request already waiting still runs, then the loop ends
        controller.pause();
        // 31 s lets the request that was already waiting at pause run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        activity.gpsTime = "";
        // 61 s covers two more 30 s periods, so an empty gpsTime shows that no further poll ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("", activity.gpsTime);
    }

    @Test
    public void courierPositionIsAskedAgainAfterOneFailedPoll() {
        LogisticsOrderDetail activity = start("250101000002");
        try {
            // the next poll fails (code 1), the one after answers again
            OrderData.use(data -> OrderData.answer(data, "getCourierMoveStatus").put("code", "1"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            // The edit is dropped before the next period, so the following poll gets the normal
            // answer.
            OrderData.use(null);
            activity.gpsTime = "";
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals("2026-12-03 10:00:00", activity.gpsTime);
        } finally {
            OrderData.use(null);
        }
    }

    @Test
    public void urgeAsksTheServiceAndShowsItsAnswer() {
        LogisticsOrderDetail activity = start("250101000002");
        // the order's urgeOrderBtn is 0: the button is shown and enabled
        assertEquals(View.VISIBLE, activity.urgeButton.getVisibility());
        activity.urgeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String text = Screen.text(activity);
        assertTrue(text, text.contains("已催促商家尽快发货"));
    }

    @Test
    public void unknownOrderShowsTheEmptyView() {
        LogisticsOrderDetail activity = start("999999");
        // An order id the data does not know shows the empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logistics_empty).getVisibility());
    }
}
