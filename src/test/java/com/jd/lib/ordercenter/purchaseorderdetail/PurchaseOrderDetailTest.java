/*
 * Starts PurchaseOrderDetailActivity with a purchaseOrderId extra and checks the page OrderService
 * answers for. 880000000001 offers cancel and contact, 880000000002 has a generated order to view,
 * and 880000000099 is unknown. Page buttons are clicked by id, dialog buttons through click by
 * exact text, and launched pages are read from the shadow activity as deeplink intents. Every
 * action is followed by idling the main looper, so posted responses are on screen before the
 * asserts.
 */
package com.jd.lib.ordercenter.purchaseorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import orderservice.OrderService;

/**
 * The purchase order detail (floors, cancel, view order, contact).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderDetailTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After setup, the idle lets the detail request's answer fill the floors.
     */
    private PurchaseOrderDetailActivity start(String purchaseOrderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderDetailActivity.class);
        intent.putExtra("purchaseOrderId", purchaseOrderId);
        PurchaseOrderDetailActivity activity =
                Robolectric.buildActivity(PurchaseOrderDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the dialog's view that shows exactly this text. */
    private static void click(Dialog dialog, String text) {
        // findViewsWithText matches by case-insensitive containment, so the loop clicks only exact
        // matches. With a label such as 确定, the message 确定取消采购单吗？ is also found but skipped. Every
        // exact match is clicked, and nothing is clicked when none match.
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        idle();
    }

    private static int visibility(PurchaseOrderDetailActivity activity, int id) {
        // A missing id gives null and a NullPointerException here.
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheFloorsAndContactOpensTheSellerChat() {
        PurchaseOrderDetailActivity activity = start("880000000001");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("880000000001"));
        assertTrue(shown, shown.contains("办公用品批发"));
        assertTrue(shown, shown.contains("A4 复印纸 5 包"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.purchase_order_cancel_order_btn));
        assertEquals(View.VISIBLE, visibility(activity, R.id.purchase_order_contact_service));
        // The view-order button is hidden until the purchase order has produced an order.
        assertEquals(View.GONE, visibility(activity, R.id.purchase_order_look_order_btn));

        activity.findViewById(R.id.purchase_order_contact_service).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.contactBusiness", contact.getAction());
        // The contact intent carries the seller's venderId from the sample data.
        assertEquals("20001", contact.getStringExtra("venderId"));
    }

    @Test
    public void cancelAsksFirstThenShowsTheCancelledOrderWithoutCancel() {
        PurchaseOrderDetailActivity activity = start("880000000001");
        activity.findViewById(R.id.purchase_order_cancel_order_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screen.text(activity), Screen.text(activity).contains("确定取消采购单吗？"));
        // The confirm label comes from the string resource, so the match follows the app's text.
        click(dialog, activity.getString(R.string.cancel_purchase_order_confirm));
        assertFalse(dialog.isShowing());

        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("已取消"));
        // After the cancel answer, the status text is replaced and neither cancel nor view-order
        // is offered.
        assertFalse(shown, shown.contains("待审核"));
        assertEquals(View.GONE, visibility(activity, R.id.purchase_order_cancel_order_btn));
        assertEquals(View.GONE, visibility(activity, R.id.purchase_order_look_order_btn));
    }

    @Test
    public void cancelDialogLeftButtonKeepsTheOrder() {
        PurchaseOrderDetailActivity activity = start("880000000001");
        activity.findViewById(R.id.purchase_order_cancel_order_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screen.text includes the open dialog: title, message, then left and right buttons,
        // joined by newlines.
        assertTrue(Screen.text(activity), Screen.text(activity).contains("取消采购单\n确定取消采购单吗？\n再等等\n确定"));
        click(dialog, "再等等");
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, visibility(activity, R.id.purchase_order_cancel_order_btn));
    }

    @Test
    public void generatedOrderOffersViewOrderWhichOpensThatOrder() {
        PurchaseOrderDetailActivity activity = start("880000000002");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("已生成订单"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.purchase_order_look_order_btn));
        assertEquals(View.GONE, visibility(activity, R.id.purchase_order_cancel_order_btn));

        activity.findViewById(R.id.purchase_order_look_order_btn).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.orderDetail", detail.getAction());
        assertEquals("250101000003", detail.getStringExtra("orderId"));
        // The order-detail intent names the purchase order list as its source through the function
        // extra.
        assertEquals("purchase_order_list", detail.getStringExtra("function"));
    }

    @Test
    public void unknownPurchaseOrderSaysThereIsNoneAndOkCloses() {
        PurchaseOrderDetailActivity activity = start("880000000099");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("暂无采购单"));
        // Pressing OK on the dialog for an unknown id finishes the activity.
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.lib_oc_ok));
        assertTrue(activity.isFinishing());
    }
}
