package com.jd.lib.ordercenter.neworderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

/** B1-B3: the new order detail page as its user opens it, a bottom button, a floor action and its error path. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderDetailActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    static NewOrderDetailActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheFloorsOfBothAnswersAndTheOrdersButtons() {
        String shown = Screen.text(start("250101000002"));
        assertTrue(shown, shown.contains("等待收货"));
        assertTrue(shown, shown.contains("王小明"));
        assertTrue(shown, shown.contains("确认收货"));
        assertTrue(shown, shown.contains("催单"));
        assertTrue(shown, !shown.contains("暂无订单"));
    }

    @Test
    public void deleteAsksFirstThenDeletesTheOrderAndCloses() {
        NewOrderDetailActivity activity = start("250101000004");
        View delete = withText(activity.getWindow().getDecorView(), "删除订单");
        assertNotNull(Screen.text(activity), delete);
        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View confirm = withText(dialog.getWindow().getDecorView(), activity.getString(com.jd.lib.ordercenter.R.string.lib_oc_delete));
        assertNotNull(Screen.text(activity), confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOrderIdFloorCopiesTheOrderId() {
        NewOrderDetailActivity activity = start("250101000002");
        View copy = withText(activity.getWindow().getDecorView(), "复制");
        assertNotNull(Screen.text(activity), copy);
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("250101000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnknownOrderIdShowsTheNoOrderDialog() {
        String shown = Screen.text(start("999999"));
        assertTrue(shown, shown.contains("暂无订单"));
    }
}
