/*
 * Opens NewOrderDetailActivity for a given order id in Robolectric and checks what its user sees
 * and can do: the detail floors, bottom buttons such as delete and buy again, copying the order
 * id, sharing, the cart entry and badge, and the no-order path. start builds the page and runs the
 * main looper so loaded floors are on screen. withText then finds a control by its visible label,
 * so tests tap buttons without knowing their ids. Some tests keep the ActivityController to drive
 * pause and resume, or call onActivityResult directly to check the page on return.
 */
package com.jd.lib.ordercenter.neworderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.Screen;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.jdsdk.utils.SerializableContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

/** The new order detail page as its user opens it, a bottom button, a floor action and its error path. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderDetailActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    /**
     * Package-private so other tests in this package can open the page the same way.
     */
    static NewOrderDetailActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose trimmed text
     * equals the label, or null if none matches.
     */
    static View withText(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, since its children cannot
        // be seen either.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text is trimmed, so a label drawn with padding spaces still matches.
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
        // The newline in the expected text requires the title to be followed directly by a line
        // break in Screen.text's output, not just to appear somewhere.
        assertTrue(shown, shown.contains("订单详情\n"));
        assertTrue(shown, shown.contains("等待收货"));
        assertTrue(shown, shown.contains("王小明"));
        assertTrue(shown, shown.contains("确认收货"));
        assertTrue(shown, shown.contains("催单"));
        // The no-order notice must not appear for an order that exists.
        assertTrue(shown, !shown.contains("暂无订单"));
    }

    @Test
    public void deleteAsksFirstThenDeletesTheOrderAndCloses() {
        NewOrderDetailActivity activity = start("250101000004");
        View delete = withText(activity.getWindow().getDecorView(), "删除订单");
        // The screen text is the failure message, so a missing button shows what was on screen
        // instead.
        assertNotNull(Screen.text(activity), delete);
        delete.performClick();
        // The tap only asks: a dialog must be showing before anything is deleted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The confirm button is found by its string resource, so the label follows the app's
        // strings.
        View confirm = withText(dialog.getWindow().getDecorView(), activity.getString(com.jd.lib.ordercenter.R.string.lib_oc_delete));
        assertNotNull(Screen.text(activity), confirm);
        confirm.performClick();
        // The delete answer is posted, so the page finishes only after the looper runs.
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
    public void theOrderIdFloorCopiesTheOrderIdOffline() {
        NewOrderDetailActivity activity = start("250101000002");
        // Clearing the active network makes the device look offline before the tap.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // withText returns null if the copy button is missing, and this line then throws.
        withText(activity.getWindow().getDecorView(), "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        // Copying still works offline, so it does not wait on a network request.
        assertEquals("250101000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnknownOrderIdShowsTheNoOrderDialog() {
        String shown = Screen.text(start("999999"));
        assertTrue(shown, shown.contains("暂无订单"));
    }

    @Test
    public void theTitleBarShareOpensTheOrdersSharePage() {
        NewOrderDetailActivity activity = start("250101000002");
        // The share view is read from titleBar, not found by text.
        View share = activity.titleBar.getShareView();
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The target address travels in the urlParamMap extra, wrapped in a SerializableContainer,
        // under the key to.
        String url = ((SerializableContainer) next.getSerializableExtra("urlParamMap")).getMap().get("to");
        assertTrue(url, url.endsWith("/share/order?orderId=250101000002"));
    }

    @Test
    public void anOrderWithoutSharePageHidesTheShare() {
        // This order has no share page, so the share view is GONE rather than just invisible.
        assertEquals(View.GONE, start("250101000001").titleBar.getShareView().getVisibility());
    }

    @Test
    public void theCartEntryOpensTheCart() {
        NewOrderDetailActivity activity = start("250101000002");
        activity.findViewById(com.jd.lib.ordercenter.R.id.product_shopping_cart_enter).performClick();
        // The cart entry starts an intent whose action is the cart deeplink.
        assertEquals("deeplink.shoppingCart", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theCartBadgeShowsTheCartCountOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class);
        intent.putExtra("orderId", "250101000003");
        // The controller is kept so the test can later pause and resume the page.
        ActivityController<NewOrderDetailActivity> controller = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NewOrderDetailActivity activity = controller.get();
        withText(activity.getWindow().getDecorView(), "再次购买").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The badge is read again on resume, so the pause and resume are what bring the new count
        // onto the page.
        controller.pause().resume();
        int count = ShoppingBaseController.getProductCount();
        assertTrue(count > 0);
        // The badge shows the count capped at 99: 3 items show 3, while 120 would show 99.
        assertEquals(String.valueOf(Math.min(count, 99)), activity.cartCountView.getText().toString());
        assertEquals(View.VISIBLE, activity.cartCountView.getVisibility());
    }

    @Test
    public void aCancelledSignInDoesNotCloseThePageWhileSignedIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class);
        intent.putExtra("orderId", "250101000002");
        ActivityController<NewOrderDetailActivity> controller = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NewOrderDetailActivity activity = controller.get();
        // Calls onActivityResult directly with request code 1103 and RESULT_CANCELED, as it would
        // arrive when a sign-in is cancelled.
        activity.onActivityResult(1103, Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // While signed in, the cancelled result leaves the page open and its order content still
        // shown.
        assertFalse(activity.isFinishing());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("等待收货") && shown.contains("王小明"));
    }
}
