/*
 * Exercises the refund page used to cancel an order. start opens it with fixed order type, status,
 * name and mobile extras, and the helpers open its bottom sheets, lay out their lists and tap
 * rows. Reasons come from one sheet, whose row 0 is a header. Refund ways come from another: row 0
 * returns by the original route, row 1 pays to a bank card. The tests then check validation
 * toasts, result codes, and the delayed finish or next page. OrderService.reset runs before each
 * test because submitting changes the service's orders.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.weltetia.jdsdk.utils.SerializableContainer;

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

/** Cancelling an order from the refund page (pre-cancel info, reasons, contact and phone, submit). */
@RunWith(RobolectricTestRunner.class)
public class ApplyForRefundActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private ApplyForRefundActivity start() {
        // Tests that choose a refund way or confirm receipt pass 250101000002 instead of this
        // default.
        return start("250101000001");
    }

    private ApplyForRefundActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", 22);
        intent.putExtra("orderStatusId", 1);
        intent.putExtra("customName", "张三");
        intent.putExtra("mobile", "13800000000");
        ApplyForRefundActivity activity = Robolectric.buildActivity(ApplyForRefundActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays out a list shown in a bottom dialog and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // Measuring at exactly 1000 by 2000 pixels and laying out by hand gives the list rows
        // bound to view holders. A position with no bound row yields null, and the itemView access
        // then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the first reason row (position 0 is the header) and confirms; returns its text. */
    private static String chooseFirstReason(ApplyForRefundActivity activity) {
        activity.findViewById(R.id.apply_for_refund_reason_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Position 1 is the first real reason because the sheet's position 0 holds its header.
        View row = row((RecyclerView) dialog.findViewById(R.id.select_reason_list), 1);
        row.findViewById(R.id.refund_reason_checkbox).performClick();
        dialog.findViewById(R.id.sure_bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text is read from the row after confirming; the caller compares it with what the
        // reason selector now shows.
        return ((TextView) row.findViewById(R.id.refund_reason_text)).getText().toString();
    }

    @Test
    public void cancelWithAReasonSucceedsAndClosesThePage() {
        ApplyForRefundActivity activity = start();
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("取消订单后，优惠券将退回您的账户"));
        String reason = chooseFirstReason(activity);
        assertTrue(reason.length() > 0);
        assertEquals(reason, ((TextView) activity.findViewById(R.id.apply_for_refund_reason_select)).getText().toString());
        activity.findViewById(R.id.apply_for_refund_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Result code 11 marks a submitted cancellation. The screen text is the assertion message,
        // so a mismatch shows what the page displayed instead.
        assertEquals(Screen.text(activity), 11, shadowOf(activity).getResultCode());
        // The page finishes only after a delay, and advancing the clock 2.1 seconds is enough for
        // it to do so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneIsLimitedAndCheckedBeforeSubmit() {
        ApplyForRefundActivity activity = start();
        TextView phone = activity.findViewById(R.id.apply_for_refund_phone);
        // A 15-digit entry is cut to its first 11 digits, which shows the field caps the phone at
        // 11 characters.
        phone.setText("138000000001234");
        assertEquals("13800000000", phone.getText().toString());
        // Seven digits pass the length cap but fail the format check at submit. A reason is chosen
        // first, so the phone is the only thing left to reject.
        phone.setText("1380000");
        chooseFirstReason(activity);
        activity.findViewById(R.id.apply_for_refund_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.order_urge_phone_format_error), ShadowToast.getTextOfLatestToast());
        // RESULT_CANCELED is the activity's default result code, so it staying there shows nothing
        // was submitted; the button also stays enabled for another try.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.findViewById(R.id.apply_for_refund_submit_button).isEnabled());
    }

    /** Chooses the refund way at the position and confirms it. */
    private static void chooseWay(ApplyForRefundActivity activity, int position) {
        activity.findViewById(R.id.apply_for_refund_way_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row((RecyclerView) dialog.findViewById(R.id.select_refund_way_list), position)
                .findViewById(R.id.refund_way_checkbox).performClick();
        dialog.findViewById(R.id.sure_refund_way_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refundToABankCardChecksTheCardNumber() {
        ApplyForRefundActivity activity = start("250101000002");
        // Way position 1 is the bank card, which reveals the card fields and the bank name label.
        chooseWay(activity, 1);
        assertEquals("退到银行卡", ((TextView) activity.findViewById(R.id.apply_for_refund_way_select)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bank_card_layout).getVisibility());
        assertEquals("开户银行", ((TextView) activity.findViewById(R.id.apply_for_refund_card_name)).getText().toString());
        ((TextView) activity.findViewById(R.id.apply_for_refund_card_number_text)).setText("6222000000000000");
        // Moving focus to the bank name field is what makes the page check the card number. Idling
        // runs that check, and its toast here reports that the number does not match the bank.
        activity.findViewById(R.id.apply_for_refund_card_name_text).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("银行卡号与开户银行不符，请核对", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortCardNumberIsNotSentAndAnotherWayHidesTheCard() {
        ApplyForRefundActivity activity = start("250101000002");
        chooseWay(activity, 1);
        ((TextView) activity.findViewById(R.id.apply_for_refund_card_number_text)).setText("62220");
        // Five digits fail the length check on the same focus change, so the toast is the
        // card-format string rather than the bank mismatch.
        activity.findViewById(R.id.apply_for_refund_card_name_text).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.apply_for_refund_card_right), ShadowToast.getTextOfLatestToast());
        // Switching back to way 0 hides the card block again.
        chooseWay(activity, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.bank_card_layout).getVisibility());
    }

    @Test
    public void confirmingReceiptOpensTheAfterSalePage() {
        ApplyForRefundActivity activity = start("250101000002");
        String tabs = Screen.text(activity);
        // The two tabs appear in this order, each on its own line in Screen.text.
        assertTrue(tabs, tabs.contains("未收到货\n已收到货\n"));
        activity.findViewById(R.id.apply_for_refund_received_btn).performClick();
        // Tapping the received tab swaps in the note that receipt must be confirmed before
        // after-sale. Submit then returns result code 10 instead of 11.
        assertTrue(Screen.text(activity).contains("商品已发出，确认收货后可申请售后"));
        activity.findViewById(R.id.apply_for_refund_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, shadowOf(activity).getResultCode());
        // After the same delay, the page starts a web page whose to parameter ends with the
        // after-sale apply path for this order, then finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent web = shadowOf(activity).getNextStartedActivity();
        SerializableContainer to = (SerializableContainer) web.getSerializableExtra("urlParamMap");
        assertTrue(String.valueOf(to.getMap().get("to")).endsWith("/aftersale/apply?orderId=250101000002"));
        assertTrue(activity.isFinishing());
    }

    /** The texts a bottom sheet shows once its list is laid out. */
    private static String sheet(ApplyForRefundActivity activity, int entryId, int listId) {
        // Opens the sheet from its entry view, binds its rows through row, and keeps only the text
        // from the dialog marker onward. If Screen.text has no [dialog] marker, indexOf returns -1
        // and substring throws.
        activity.findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row((RecyclerView) dialog.findViewById(listId), 0);
        String shown = Screen.text(activity);
        return shown.substring(shown.indexOf("[dialog]"));
    }

    @Test
    public void theSheetsListOnlyTheReasonsAndOnlyTheWays() {
        ApplyForRefundActivity activity = start("250101000002");
        assertEquals("[dialog]\n选择取消原因\n×\n取消订单后，优惠券将退回您的账户\n"
                        + "不想要了\n地址信息填写错误\n商品降价\n其他\n确定\n",
                sheet(activity, R.id.apply_for_refund_reason_select, R.id.select_reason_list));
        // Dismissing the reason sheet first means the next capture starts at the way sheet's
        // marker.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("[dialog]\n选择退款方式\n×\n原路退回\n退到银行卡\n确定\n",
                sheet(activity, R.id.apply_for_refund_way_select, R.id.select_refund_way_list));
    }

    @Test
    public void aReasonLinkOpensTheOrderEditPage() {
        ApplyForRefundActivity activity = start("250101000002");
        activity.findViewById(R.id.apply_for_refund_reason_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_reason_list);
        // The tip button of the reason at position 2 is pressed only after that reason is checked;
        // row runs again so the list is laid out after the check.
        row(list, 2).findViewById(R.id.refund_reason_checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 2).findViewById(R.id.tip_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The link opens the order edit page for the same order and closes the refund page.
        assertEquals(ModifyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000002", next.getStringExtra("orderId"));
        assertTrue(activity.isFinishing());
    }
}
