/*
 * Tests the paged barrage history list against the service's sample data and against a data file
 * that lacks the barrageHistory function. list() lays out the pull-to-refresh RecyclerView at a
 * fixed size, so its rows bind and the load-more row can ask for the next page. System properties
 * and OrderService are shared between tests, so tearDown restores the default data source.
 */
package com.jd.lib.ordercenter.barragehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import orderservice.OrderService;

/** The barrage history, page by page (12 sample entries, 10 a page). */
@RunWith(RobolectricTestRunner.class)
public class BarrageHistoryActivityTest {

    @Before
    public void setUp() {
        // Starts each test with the service reset to its default data.
        OrderService.reset();
    }

    @After
    public void tearDown() {
        // Removes the custom data file so later tests read the default sample data again.
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
    }

    private static RecyclerView list(BarrageHistoryActivity activity) {
        PullToRefreshRecyclerView refresh = activity.findViewById(R.id.harrage_history_recycleview);
        RecyclerView recycler = refresh.getRefreshableView();
        // An exact 1080 x 8000 size makes the RecyclerView lay out and bind rows in the test;
        // without a layout no rows exist and no page is requested.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        return recycler;
    }

    @Test
    public void showsTheFirstPageThenLoadsTheNext() {
        BarrageHistoryActivity activity = Robolectric.buildActivity(BarrageHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = Screen.text(activity);
        assertTrue(text, text.contains("快递小哥辛苦了 1"));
        BarrageHistoryAdapter adapter = (BarrageHistoryAdapter) list(activity).getAdapter();
        // The first answer fills the adapter with one 10-entry page.
        assertEquals(10, adapter.getData().size());
        // laying out the list shows its load-more row, which asks for page 2
        shadowOf(Looper.getMainLooper()).idle();
        list(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // 10 from page one plus the remaining 2 from page two gives all 12 sample entries.
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void failedRequestShowsTheErrorViewAndReloadFetchesAgain() throws Exception {
        // a service that does not know barrageHistory answers an error
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/data/orders.json").toPath()),
                StandardCharsets.UTF_8));
        // The default data is copied without its barrageHistory entry into a temp file that is
        // deleted when the JVM exits.
        data.getJSONObject("functions").remove("barrageHistory");
        File file = File.createTempFile("orders", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrderService.DATA_PROPERTY, file.getPath());
        // Resetting after setting the property makes the next request read the new file.
        OrderService.reset();

        BarrageHistoryActivity activity = Robolectric.buildActivity(BarrageHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_net_error).getVisibility());

        // The default data is restored before the retry tap, so the refetch succeeds and the error
        // view is hidden.
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
        activity.findViewById(com.weltetia.common.R.id.jd_tip_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.order_net_error).getVisibility());
        String text = Screen.text(activity);
        assertTrue(text, text.contains("快递小哥辛苦了 1"));
    }
}
