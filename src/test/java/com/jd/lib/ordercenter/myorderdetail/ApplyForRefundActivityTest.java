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
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;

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

/** C2: cancelling an order from the refund page (pre-cancel info, reasons, contact and phone, submit). */
@RunWith(RobolectricTestRunner.class)
public class ApplyForRefundActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private ApplyForRefundActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForRefundActivity.class);
        intent.putExtra("orderId", "250101000001");
        intent.putExtra("orderType", 22);
        intent.putExtra("orderStatusId", 1);
        intent.putExtra("customName", "张三");
        intent.putExtra("mobile", "13800000000");
        ApplyForRefundActivity activity = Robolectric.buildActivity(ApplyForRefundActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the first reason row (position 0 is the header) and confirms; returns its text. */
    private static String chooseFirstReason(ApplyForRefundActivity activity) {
        activity.findViewById(R.id.apply_for_refund_reason_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.select_reason_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.refund_reason_checkbox).performClick();
        dialog.findViewById(R.id.sure_bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        assertEquals(Screen.text(activity), 11, shadowOf(activity).getResultCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneIsLimitedAndCheckedBeforeSubmit() {
        ApplyForRefundActivity activity = start();
        TextView phone = activity.findViewById(R.id.apply_for_refund_phone);
        phone.setText("138000000001234");
        assertEquals("13800000000", phone.getText().toString());
        phone.setText("1380000");
        chooseFirstReason(activity);
        activity.findViewById(R.id.apply_for_refund_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.order_urge_phone_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.findViewById(R.id.apply_for_refund_submit_button).isEnabled());
    }
}
