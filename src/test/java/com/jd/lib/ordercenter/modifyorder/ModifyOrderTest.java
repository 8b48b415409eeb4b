/*
 * Runs ModifyOrderActivity under Robolectric through its order edit flow. Each test opens the page
 * for an order id with start(), runs the main looper so queued work is applied, then clicks views
 * and checks the shown text, the toasts, the dialogs and the page's result. Tests that change a
 * reply pass OrderData.use a callback that edits the reply data, and call use(null) in a finally
 * block so the change does not reach later tests. Id "999" is the case that ends in the error
 * dialog.
 */
package com.jd.lib.ordercenter.modifyorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import orderservice.OrderService;

@RunWith(RobolectricTestRunner.class)
public class ModifyOrderTest {

    /**
     * Runs before every test, so no test starts from OrderService state left by an earlier one.
     */
    @Before
    public void setUp() {
        OrderService.reset();
    }

    /**
     * Builds the page with the order id and order status "4" as extras; setup() takes the activity
     * through create, start, resume and visible in one call.
     */
    private ModifyOrderActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", "4");
        ModifyOrderActivity activity = Robolectric.buildActivity(ModifyOrderActivity.class, intent).setup().get();
        // Work posted to the main looper during setup, such as applying replies, runs only here,
        // so assertions made straight after start() see the filled page.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsEditInfoAndCommitsThenFinishes() {
        ModifyOrderActivity activity = start("250101000002");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("三环以内"));
        assertTrue(shown, shown.contains("2026-12-03"));
        assertEquals("中关村大街 1 号", activity.addressDetailEdit.getText().toString());
        assertTrue(activity.confirmButton.isEnabled());

        // The commit reply is applied on the main looper, so the toast exists only after the idle
        // below.
        activity.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单修改成功", ShadowToast.getTextOfLatestToast());

        // Advancing the clock by 3000 ms runs delayed tasks due by then; the assertions below show
        // that finishing and setting RESULT_OK happen within that delay, not at the moment of the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void countyPickLoadsStreetsAndRelinksTheCalendar() {
        ModifyOrderActivity activity = start("250101000002");
        // Clicking the county row opens the area picker; confirming it straight away accepts the
        // picker's default selection.
        activity.findViewById(R.id.order_modify_county).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.address_select_root_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // orderEditFourAddr gives the streets, then orderEditInfoLinkage the new delivery date
        assertEquals(2, activity.addressInfo.fourthAddressList.size());
        assertTrue(Screen.text(activity), Screen.text(activity).contains("2026-12-04"));
    }

    @Test
    public void theAreaPickerOpensAgainAfterItIsDismissed() {
        ModifyOrderActivity activity = start("250101000002");
        activity.findViewById(R.id.order_modify_county).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is dismissed directly instead of through its own buttons, then the same row
        // is clicked again to check that it can be shown a second time.
        activity.areaPicker.dismiss();
        activity.findViewById(R.id.order_modify_county).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreadableCommitReplyShowsTheFailure() {
        // isCommitSuccess as a list: the reply does not parse into a commit result
        OrderData.use(data -> OrderData.answer(data, "orderEditNewCommit").put("isCommitSuccess", new JSONArray()));
        // The finally block runs use(null) even when an assertion fails, so the broken commit
        // reply cannot reach other tests.
        try {
            ModifyOrderActivity activity = start("250101000002");
            activity.confirmButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // An unparseable commit reply leads to the generic failure string resource, not to the
            // success toast.
            assertEquals(activity.getString(R.string.lib_order_center_always_buy_delete_failed),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            OrderData.use(null);
        }
    }

    @Test
    public void dateWithoutTimeRangesIsChosenWithoutTheEarlierRange() {
        // a second delivery date that has no time ranges
        OrderData.use(data -> OrderData.answer(data, "orderEditInfoNew").getJSONObject("orderEditInfoNew")
                .getJSONObject("editCalendarDto").getJSONArray("calendarDatas")
                .add(JSON.parseObject("{\"dateStr\":\"2026-12-04\",\"week\":\"周五\",\"timeRanges\":[]}")));
        // The same try/finally pattern clears the extra calendar date after the test.
        try {
            ModifyOrderActivity activity = start("250101000002");
            activity.findViewById(R.id.order_modify_time_layout).performClick();
            // Item 1 is the appended date, the second entry in the list, which has an empty
            // timeRanges array.
            Dialog picker = ShadowDialog.getLatestDialog();
            ((ListView) picker.findViewById(R.id.modify_time_data)).performItemClick(null, 1, 1);
            picker.findViewById(R.id.modify_time_sure).performClick();
            // The expected text is only the date and weekday, so no time range from the first date
            // is carried over to the chosen one.
            assertEquals("2026-12-04(周五)",
                    ((TextView) activity.findViewById(R.id.order_modify_carrier_time)).getText().toString());
        } finally {
            OrderData.use(null);
        }
    }

    @Test
    public void emptyNameDisablesConfirm() {
        ModifyOrderActivity activity = start("250101000002");
        // No idle is needed: the confirm button's enabled state is checked right after setText,
        // with nothing else run in between.
        activity.receiverNameEdit.setText("");
        assertTrue(!activity.confirmButton.isEnabled());
    }

    @Test
    public void unknownOrderShowsTheErrorDialogThatClosesThePage() {
        // The dialog is cast to JDDialog to reach its messageView and posButton fields.
        ModifyOrderActivity activity = start("999");
        com.weltetia.common.ui.JDDialog dialog = (com.weltetia.common.ui.JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.lib_order_center_always_buy_delete_failed), dialog.messageView.getText().toString());
        // The positive button is the one that closes the page, as the isFinishing check shows.
        dialog.posButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
