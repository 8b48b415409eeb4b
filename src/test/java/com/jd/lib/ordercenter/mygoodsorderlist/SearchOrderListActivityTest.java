/*
 * Drives the order search screen end to end under Robolectric. start builds and resumes the
 * activity, then drains the main looper. search types a keyword, taps search and advances the
 * clock one second so the results can arrive. One test follows a keyword through its results, a
 * row action, the kept history and its clearing; the other enlarges the data to check paging.
 * OrderData.use is set to null before and after every test, so a data hook set by one test applies
 * to that test only.
 */
package com.jd.lib.ordercenter.mygoodsorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.SearchOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Order search (keyword, history kept and cleared, results with paging, row actions). */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderListActivityTest {

    @Before
    public void setUp() {
        OrderData.use(null);
    }

    @After
    public void tearDown() {
        OrderData.use(null);
    }

    private static SearchOrderListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchOrderListActivity.class);
        SearchOrderListActivity activity = Robolectric.buildActivity(SearchOrderListActivity.class, intent).setup().get();
        // Setup posts work to the main looper; idling runs that work so the first screen is
        // complete before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void search(SearchOrderListActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.search_text)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        // Idling for one second, rather than a plain idle, also runs tasks posted with a delay of
        // up to a second after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aKeywordShowsItsOrdersWhoseRowsActAndTheKeywordIsKeptUntilCleared() {
        SearchOrderListActivity activity = start();
        search(activity, "洗衣机");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("家电旗舰店"));
        assertFalse(shown, shown.contains("声学数码自营店"));

        // The logistics action on the matching row must start an activity whose action and orderId
        // extra name that order.
        OrderRowActionsTest.clickable(activity.getWindow().getDecorView(), "查看物流").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent trace = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.logistics", trace.getAction());
        assertEquals("250101000002", trace.getStringExtra("orderId"));

        // A second, fresh activity still shows the keyword, so history outlives the first
        // activity. After clearing, a third start shows the clearing was stored too, not only
        // removed from one screen.
        SearchOrderListActivity again = start();
        assertTrue(Screen.text(again).contains("洗衣机"));
        again.findViewById(R.id.clear_order_search_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.text(again).contains("洗衣机"));
        assertFalse(Screen.text(start()).contains("洗衣机"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // 13 orders match: a page of 10, then 3
        OrderData.use(data -> {
            com.alibaba.fastjson.JSONArray orders = data.getJSONArray("orders");
            for (int i = 0; i < 8; i++) {
                // Each copy is parsed back from the first order's JSON text, so changing its
                // orderId leaves the original untouched. i from 0 to 7 gives ids 25010100010 to
                // 25010100017, which all begin with the searched 250101000.
                orders.add(com.alibaba.fastjson.JSON.parseObject(orders.getJSONObject(0).toJSONString())
                        .fluentPut("orderId", "2501010001" + i));
            }
        });
        SearchOrderListActivity activity = start();
        search(activity, "250101000");
        RecyclerView list = ((PullToRefreshLoadMoreRecyclerView) activity.findViewById(R.id.search_list)).getRefreshableView();
        int firstPage = list.getAdapter().getItemCount();

        // Scrolling far past the end triggers load more; with 13 matches and 10 per page, the
        // second page adds exactly 3 rows.
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(firstPage + 3, list.getAdapter().getItemCount());
    }
}
