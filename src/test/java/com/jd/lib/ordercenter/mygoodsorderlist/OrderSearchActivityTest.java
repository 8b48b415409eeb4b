/*
 * Exercises OrderSearchActivity: search builds the screen with a testId extra, types a keyword,
 * triggers the search and drains the looper. The first test follows one found order into its
 * detail and back with a result that must remove the row; the second checks an empty search. setUp
 * resets OrderService before each test; OrderData is not used, so these tests read whatever data
 * the service reads by default.
 */
package com.jd.lib.ordercenter.mygoodsorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.OrderSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import orderservice.OrderService;

/** The older search: keyword search, its rows, the detail's result and the result it returns. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    /**
     * The search runs only after delete_btn is clicked once the keyword is set; setting the text
     * alone triggers nothing this test relies on.
     */
    private static OrderSearchActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class);
        intent.putExtra("testId", "t1");
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.keywork)).setText(keyword);
        activity.findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void findsTheOrderOpensItsDetailAndDropsItWhenTheDetailDeletedIt() {
        // The keyword matches only order 250101000002, so 250101000001 must not appear.
        OrderSearchActivity activity = search("洗衣机");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("滚筒洗衣机 10 公斤") && shown.contains("250101000002"));
        assertFalse(shown, shown.contains("250101000001"));

        // The clickable row is the parent of the view holding the order id, not the id view
        // itself.
        View row = (View) activity.findViewById(R.id.order_search_item_id).getParent();
        row.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        // The detail is started for a result with request code 0, carrying the clicked row's order
        // id.
        assertEquals(0, detail.requestCode);
        assertEquals("250101000002", detail.intent.getStringExtra("orderId"));

        // With need_update true, this orderId and modified_type 0, the returned result must remove
        // that row and leave the empty-list text.
        Intent result = new Intent().putExtra("need_update", true).putExtra("orderId", "250101000002")
                .putExtra("modified_type", 0);
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        shown = Screen.text(activity);
        assertFalse(shown, shown.contains("250101000002"));
        assertTrue(shown, shown.contains("没有找到相关订单"));

        activity.onBackPressed();
        // Back after a changed list returns RESULT_OK, while the empty search below returns
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aKeywordMatchingNothingShowsTheEmptyViewAndBackReturnsNoChange() {
        OrderSearchActivity activity = search("没有这个商品");
        assertTrue(Screen.text(activity).contains("没有找到相关订单"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
