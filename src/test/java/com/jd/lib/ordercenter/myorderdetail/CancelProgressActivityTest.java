/*
 * Checks the cancel progress page for an order. start passes only an orderId, builds the activity
 * and idles the main looper so the progress answer from OrderService is shown. The tests cover the
 * shown progress and its two lists, revoking the cancel request after a confirm dialog, and an
 * unknown order whose failure dialog closes the page. OrderService.reset runs before each test
 * because revoking changes the stored order.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.myorderdetail.view.activity.CancelProgressActivity;
import com.weltetia.common.ui.JDDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

/** The cancel progress page (orderId, fromPage). */
@RunWith(RobolectricTestRunner.class)
public class CancelProgressActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private CancelProgressActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelProgressActivity.class);
        intent.putExtra("orderId", orderId);
        CancelProgressActivity activity = Robolectric.buildActivity(CancelProgressActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsProgressPricesAndMessages() {
        CancelProgressActivity activity = start("250101000001");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("250101000001"));
        assertTrue(shown, shown.contains("不想要了"));
        assertTrue(shown, shown.contains("退款中"));
        assertTrue(shown, shown.contains("退款将在 1-3 个工作日内原路返回"));
        // Both lists have one entry for this order: one refund detail row and one progress
        // message.
        assertEquals(1, ((ListView) activity.findViewById(R.id.refund_detail_list)).getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.refund_message_list)).getAdapter().getCount());
        // With no fromPage extra, the page parameter is the order id followed by _-100.
        assertEquals("250101000001_-100", activity.getPageParam());
    }

    @Test
    public void revokeAsksFirstThenRevokesAndReloads() {
        CancelProgressActivity activity = start("250101000001");
        activity.findViewById(R.id.lib_order_center_cancel_progress_dispute_btn).performClick();
        // Tapping revoke only asks first; the dialog's message must be the revoke question.
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cancel_progress_revoke_dialog_content), dialog.messageView.getText().toString());
        // On this dialog the negative button confirms. Idling lets the revoke and the reload after
        // it finish, after which the dialog is gone and the page shows the revoked state.
        dialog.negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("已撤销取消申请"));
    }

    @Test
    public void unknownOrderShowsFailureDialogThatClosesThePage() {
        // 999999 matches no order, so loading fails and the failure dialog is already up once
        // start returns.
        CancelProgressActivity activity = start("999999");
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.lib_order_center_cancel_progress_failed_msg), dialog.messageView.getText().toString());
        // Its positive button closes the page.
        dialog.posButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
