/*
 * Covers urging an order in two places. One is the urge page itself, started with a phone, both
 * reply choices allowed and an 11-digit phone limit. The other is the detail page's urge flow,
 * which checks the order with the service and shows a dialog before the urge page opens. detail
 * opens the detail page, and urge calls OrderDetailLauncher.urgeOrder directly with an order id in
 * a TitledCountInfo title, so the check can run for orders other than the one shown.
 * OrderService.reset runs before each test.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderDetailActivity;
import com.weltetia.common.ui.JDDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import orderservice.OrderService;

/** The urge dialogs before the urge page, and urging an order with an SMS or a phone reply. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderUrgeActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private MyOrderUrgeActivity start(String telephone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderUrgeActivity.class);
        intent.putExtra("orderId", "250101000002");
        intent.putExtra("telephone", telephone);
        intent.putExtra("canMsgReply", true);
        intent.putExtra("canPhoneReply", true);
        // phoneLenLimit is passed as a string, not an int.
        intent.putExtra("phoneLenLimit", "11");
        MyOrderUrgeActivity activity = Robolectric.buildActivity(MyOrderUrgeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void urgeWithPhoneReplyShowsTheServiceAnswer() {
        MyOrderUrgeActivity activity = start("13800000000");
        // The phone reply is chosen before submitting; the service answer then comes back as a
        // success dialog with its title and message.
        activity.findViewById(R.id.order_urge_tel_btn).performClick();
        ((EditText) activity.findViewById(R.id.order_urge_msg_content)).setText("请尽快发货");
        activity.findViewById(R.id.order_urge_submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提交成功", dialog.titleView.getText().toString());
        assertEquals("已催促商家尽快发货", dialog.messageView.getText().toString());
    }

    @Test
    public void theReplyChoicesShowTheirLabelsAndOnlyOneIsChosen() {
        MyOrderUrgeActivity activity = start("13800000000");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("短信回复\n电话回复\n"));
        RadioButton msg = activity.findViewById(R.id.order_urge_msg_btn);
        RadioButton tel = activity.findViewById(R.id.order_urge_tel_btn);
        // Message reply is selected when the page opens; tapping phone moves the single selection
        // to it.
        assertTrue(msg.isChecked());
        tel.performClick();
        assertTrue(tel.isChecked());
        assertFalse(msg.isChecked());
    }

    @Test
    public void phoneIsCheckedBeforeSending() {
        // An empty telephone extra leaves the phone field empty, so the first submit stops at the
        // empty-phone toast.
        MyOrderUrgeActivity activity = start("");
        activity.findViewById(R.id.order_urge_submit_btn).performClick();
        assertEquals(activity.getString(R.string.order_urge_phone_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.order_urge_tel_content)).setText("1380000");
        // This second submit follows seven digits, which fail the format rule. Neither failure
        // disables the button or opens a dialog; a null latest dialog shows that none was shown in
        // this test.
        activity.findViewById(R.id.order_urge_submit_btn).performClick();
        assertEquals(activity.getString(R.string.order_urge_phone_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.order_urge_submit_btn).isEnabled());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private static OrderDetailActivity detail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void urge(OrderDetailActivity from, String orderId) {
        TitledCountInfo info = new TitledCountInfo();
        // The launcher takes the order to check from info.title; the two numbers are passed as
        // they stand.
        info.title = orderId;
        OrderDetailLauncher.urgeOrder(from, info, 22, 4);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void urgingFromTheDetailPageAsksFirstThenOpensTheUrgePage() throws Exception {
        OrderDetailActivity activity = detail("250101000002");
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, and the
        // first match is taken as the urge button.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "催单", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals("已催促商家尽快发货", dialog.messageView.getText().toString());
        assertEquals(activity.getString(R.string.lib_order_jd_order_urge_yes), dialog.negButton.getText().toString());
        // The negative button carries the urge-yes label, so pressing it goes on to the urge page
        // rather than ending the flow.
        dialog.negButton.performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderUrgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000002", next.getStringExtra("orderId"));
        // the order's urge answer gives the page its phone, both reply choices and its rule
        MyOrderUrgeActivity urge = (MyOrderUrgeActivity) Screen.open(next);
        assertEquals("13800000001", ((EditText) urge.findViewById(R.id.order_urge_tel_content)).getText().toString());
        assertEquals(View.VISIBLE, urge.findViewById(R.id.order_urge_msg_btn).getVisibility());
        assertEquals(View.VISIBLE, urge.findViewById(R.id.order_urge_tel_btn).getVisibility());
        // Tapping the title tip shows the urge rule text on the page.
        urge.findViewById(com.weltetia.common.R.id.title_new_tip).performClick();
        assertTrue(Screen.text(urge), Screen.text(urge).contains("每个订单每天可催单一次，商家将在 24 小时内回复"));
    }

    @Test
    public void anOrderThatCannotBeUrgedShowsTheReasonAndOpensNothing() {
        OrderDetailActivity activity = detail("250101000002");
        // 250101000009 can be checked but not urged, so only the reason dialog shows and no
        // activity starts.
        urge(activity, "250101000009");
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单已在配送途中，暂时无法催单", dialog.messageView.getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedUrgeCheckShowsTheErrorMessage() {
        OrderDetailActivity activity = detail("250101000002");
        // 999999999999 makes the check itself fail, which shows the error toast and no dialog at
        // all.
        urge(activity, "999999999999");
        assertEquals(activity.getString(R.string.order_urge_error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
