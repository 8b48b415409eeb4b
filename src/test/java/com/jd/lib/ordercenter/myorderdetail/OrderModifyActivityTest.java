/*
 * Drives the order edit page in Robolectric the way a user would: it starts OrderModifyActivity
 * for an order id, edits fields, opens the county, street and self-pick pickers and the date
 * popup, then submits. The helpers start, follow and returnResult replay startActivityForResult by
 * hand. follow taps a view, checks which page was started and builds that page from the started
 * intent. returnResult hands the finished page's result back under that same intent. Posted work
 * on the main looper runs only when idle() is called, so each step whose effect is posted needs
 * one. The tests then check fields, the latest toast, the result code or the request that
 * OrderService recorded.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderModifyActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.SelfPickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import orderservice.OrderService;

/** The order edit page; choosing a self-pick site; choosing a county or street. */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyActivityTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from a freshly reset OrderService, and
        // requests recorded by an earlier test are not read by a later one.
        OrderService.reset();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper; answers and view updates posted there
        // stay pending until this runs, so assertions made without it would see the old screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OrderModifyActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderModifyActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", 1);
        // setup() takes the page through create, start and resume; the idle() that follows lets
        // the loaded order reach the views before the caller asserts on them.
        OrderModifyActivity activity = Robolectric.buildActivity(OrderModifyActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the view, opens the page it starts as the app does and returns that page. */
    private static <T extends Activity> T follow(Activity from, int viewId, Class<T> page) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the page
        // opened by this tap; if the tap opened nothing, next is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // The page is built from the very intent that was started, so its getIntent() can later be
        // matched to the request in returnResult.
        T opened = Robolectric.buildActivity(page, next).setup().get();
        idle();
        return opened;
    }

    /** Hands the finished page's result back to the edit page under the request code it used. */
    private static void returnResult(OrderModifyActivity activity, Activity finished) {
        // A picker that set a result without calling finish fails here rather than silently
        // passing its result on.
        assertTrue(finished.isFinishing());
        // receiveResult finds the request code by matching this intent against the one started for
        // result, then calls the edit page's onActivityResult with the picker's code and data.
        shadowOf(activity).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void modifyPageShowsReceiverAddressAndDeliveryDate() {
        OrderModifyActivity activity = start("250101000002");
        // The whole screen text is used as the failure message, so a missing value shows what was
        // actually on screen.
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("王小明"));
        assertTrue(shown, shown.contains("中关村大街 1 号"));
        assertTrue(shown, shown.contains("2026-12-03"));
        assertTrue(shown, shown.contains("海淀区"));
    }

    @Test
    public void editingReceiverAddressAndTimeSubmitsTheChange() {
        OrderModifyActivity activity = start("250101000002");
        ((TextView) activity.findViewById(R.id.order_modify_receiver_name)).setText("李四");
        ((TextView) activity.findViewById(R.id.order_modify_receiver_mobile)).setText("13900000000");

        SelectOrderAddressActivity counties = follow(activity, R.id.order_modify_county, SelectOrderAddressActivity.class);
        ListView list = counties.findViewById(R.id.select_address_list);
        // The row view is passed as null; position and id are both 1, which picks the second
        // county in the list.
        list.performItemClick(null, 1, 1);
        returnResult(activity, counties);
        // The county label is updated only after the result has been handed back and idle() has
        // run.
        assertEquals("三环到四环之间", text(activity, R.id.order_modify_county));

        // The street picker is opened after a county has been chosen, and position 0 takes its
        // first street.
        SelectOrderAddressActivity streets = follow(activity, R.id.order_modify_receiver_street_content, SelectOrderAddressActivity.class);
        ((ListView) streets.findViewById(R.id.select_address_list)).performItemClick(null, 0, 0);
        returnResult(activity, streets);
        assertEquals("中关村街道", text(activity, R.id.order_modify_receiver_street_content));

        activity.findViewById(R.id.order_modify_time_layout).performClick();
        // The time layout opens a PopupWindow rather than a new page, so the picker is fetched
        // from the application's shadow, not from a started intent.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) picker.getContentView().findViewById(R.id.firstWheel)).performItemClick(null, 1, 1);
        ((ListView) picker.getContentView().findViewById(R.id.secWheel)).performItemClick(null, 1, 1);
        // The finish button writes the chosen day (second on the first wheel) and slot (second on
        // the second wheel) into the carrier time field.
        picker.getContentView().findViewById(R.id.btn_select_finish).performClick();
        assertEquals("2026-12-04 (周五)15:00-21:00", text(activity, R.id.order_modify_carrier_time));

        // Lets any work posted by the edits settle before confirming; the second idle() then runs
        // the commit answer that shows the toast.
        idle();
        activity.findViewById(R.id.order_modify_confirm).performClick();
        idle();
        assertEquals("订单修改成功", ShadowToast.getTextOfLatestToast());
        // Advancing the clock by 3100 ms runs work posted with a delay after the toast, which is
        // where the page sets RESULT_OK and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOrderWithInstallationShowsItsFixedDeliveryAndInstallDates() {
        OrderModifyActivity activity = start("250101000031");
        // Both time rows are asserted not clickable, so for this order the shown delivery and
        // install dates cannot be changed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_modify_install_time_layout).getVisibility());
        assertEquals("2026-12-05 (周六)09:00-18:00", text(activity, R.id.order_modify_install_time));
        assertEquals("2026-12-03 (周四)09:00-15:00", text(activity, R.id.order_modify_carrier_time));
        assertFalse(activity.findViewById(R.id.order_modify_install_time_layout).isClickable());
        assertFalse(activity.findViewById(R.id.order_modify_time_layout).isClickable());
    }

    /** Picks day and hour in the latest date picker. */
    private static void pick(int day, int hour) {
        // Expects the picker opened by the last tap to be the latest popup; each wheel gets the
        // same value as position and id.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) picker.findViewById(R.id.firstWheel)).performItemClick(null, day, day);
        ((ListView) picker.findViewById(R.id.secWheel)).performItemClick(null, hour, hour);
        picker.findViewById(R.id.btn_select_finish).performClick();
    }

    @Test
    public void installDaysFollowTheChosenDeliveryDayAndAreSubmitted() {
        OrderModifyActivity activity = start("250101000032");
        // Unlike the order above, this order's install row is clickable, so its install date can
        // be chosen.
        assertTrue(activity.findViewById(R.id.order_modify_install_time_layout).isClickable());
        activity.findViewById(R.id.order_modify_time_layout).performClick();
        pick(1, 1);
        assertEquals("2026-12-04 (周五)15:00-21:00", text(activity, R.id.order_modify_carrier_time));
        // Choosing the second delivery day also moves the install field, expected two days after
        // the new delivery day, so install options depend on the delivery choice.
        assertEquals("2026-12-06 (周日)09:00-18:00", text(activity, R.id.order_modify_install_time));

        activity.findViewById(R.id.order_modify_install_time_layout).performClick();
        pick(1, 1);
        // The second install position with the second slot gives the day after the install day
        // shown before and an afternoon slot.
        assertEquals("2026-12-07 (周一)13:00-18:00", text(activity, R.id.order_modify_install_time));

        idle();
        activity.findViewById(R.id.order_modify_confirm).performClick();
        idle();
        // the stand-in answers with the install day offset it was sent
        assertEquals("22", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongMobileIsRefusedBeforeSending() {
        OrderModifyActivity activity = start("250101000002");
        ((TextView) activity.findViewById(R.id.order_modify_receiver_mobile)).setText("1390000");
        idle();
        activity.findViewById(R.id.order_modify_confirm).performClick();
        idle();
        // The 7-digit number is refused with the hint formatted for 11 digits, so the check asks
        // for exactly that length.
        assertEquals(activity.getString(R.string.fill_order_address_mobile_error_hint, 11), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // Even after advancing the clock the page stays open, unlike the successful commit above.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedChangeKeepsThePageOpenForAnotherTry() {
        OrderModifyActivity activity = start("250101000003");
        ((TextView) activity.findViewById(R.id.order_modify_receiver_mobile)).setText("13900000000");
        idle();
        activity.findViewById(R.id.order_modify_confirm).performClick();
        idle();
        // This order is answered with a refusal, and the toast shows that message.
        assertEquals("订单已出库，修改未提交", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(activity.isFinishing());
        // The confirm button is enabled again after the refusal, so the user can correct the form
        // and resubmit.
        assertTrue(activity.findViewById(R.id.order_modify_confirm).isEnabled());
    }

    @Test
    public void theChosenSelfPickSiteComesBackToTheEditPageAndIsSubmitted() {
        OrderModifyActivity activity = start("250101000001");
        assertEquals("西二旗自提点", text(activity, R.id.order_pick_site_name));
        SelfPickActivity sites = follow(activity, R.id.order_pick_site_layout, SelfPickActivity.class);
        // The edit page passes the order's county id to the site list, which uses it to pick the
        // sites shown.
        assertEquals("2849", sites.getIntent().getStringExtra("countyId"));
        assertTrue(Screen.text(sites).contains("中关村自提点"));
        RecyclerView list = sites.findViewById(R.id.self_pick_recyclerview);
        // findViewHolderForAdapterPosition returns null for a row not yet laid out; setup() and
        // idle() in follow have laid the list out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row sets RESULT_OK at once, before the result reaches the edit page.
        assertEquals(Activity.RESULT_OK, shadowOf(sites).getResultCode());
        returnResult(activity, sites);
        assertEquals("中关村自提点", text(activity, R.id.order_pick_site_name));
        // Choosing a site also switches the carrier type shown on the edit page to self pick.
        assertEquals("上门自提", text(activity, R.id.order_modify_carrier_type));

        // nothing else changed: the phone as given passes, the site's sendpay goes with the commit
        idle();
        activity.findViewById(R.id.order_modify_confirm).performClick();
        idle();
        assertEquals("订单修改成功", ShadowToast.getTextOfLatestToast());
        // sent reads back the body recorded for the orderEditCommit request, so the test can
        // inspect what the commit carried.
        JSONObject sent = OrderService.getInstance().sent("orderEditCommit");
        assertEquals("1", sent.getJSONObject("sendPay").getString("selfPick"));
        // Only the length of CRCKey is asserted, not its content.
        assertEquals(5, sent.getString("CRCKey").length());
    }

    @Test
    public void aRowReusedForAnUnavailableSiteDropsTheSelectedTag() {
        // after the chosen site 301 comes a site that cannot be picked
        OrderData.use(data -> OrderData.answer(data, "getSelfpickList").getJSONArray("selfPickSites").add(JSON.parseObject(
                "{\"siteId\": 302, \"siteName\": \"西二旗自提点\", \"selfpickAvailable\": false}")));
        // The finally block calls OrderData.use(null) even when an assertion fails, so the extra
        // site added above is not left in place for later tests.
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfPickActivity.class);
            intent.putExtra("siteId", 301);
            SelfPickActivity sites = Robolectric.buildActivity(SelfPickActivity.class, intent).setup().get();
            idle();
            RecyclerView list = sites.findViewById(R.id.self_pick_recyclerview);
            // Row 0 holds the chosen site 301, so its selected tag starts visible.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            View tag = row.itemView.findViewById(R.id.select_address_tag_icon);
            assertEquals(View.VISIBLE, tag.getVisibility());
            // the list recycles the row for the next site
            list.getAdapter().bindViewHolder(row, 1);
            assertEquals(View.INVISIBLE, tag.getVisibility());
        } finally {
            OrderData.use(null);
        }
    }

    @Test
    public void theAddressPickerReturnsTheChosenName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOrderAddressActivity.class);
        intent.putExtra("select_type", 2);
        intent.putStringArrayListExtra("area_list", new java.util.ArrayList<>(Arrays.asList("中关村街道", "海淀街道")));
        // Opens the address picker directly with a street list, without going through the edit
        // page.
        SelectOrderAddressActivity activity = Robolectric.buildActivity(SelectOrderAddressActivity.class, intent).setup().get();
        assertTrue(Screen.text(activity).contains("海淀街道"));
        ((ListView) activity.findViewById(R.id.select_address_list)).performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        // Choosing position 1 finishes the picker and returns that street's name under
        // street_name.
        assertEquals("海淀街道", shadowOf(activity).getResultIntent().getStringExtra("street_name"));
    }
}
