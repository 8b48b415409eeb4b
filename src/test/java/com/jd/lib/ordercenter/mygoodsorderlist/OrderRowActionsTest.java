/*
 * Starts the "my orders" screen on one tab, clicks an order row's control by its visible text and
 * checks what follows: the started intent, a dialog, a payment request or a changed row. clickable
 * finds the view to click, and click clicks it, lets time pass and hands back the next started
 * intent, or null when the click started none. OrderData.use in setUp and tearDown keeps the
 * sample data unedited between tests; tests that edit it do so before start, except the group-buy
 * test, which edits it mid-test.
 */
package com.jd.lib.ordercenter.mygoodsorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.pay.PayUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The actions of an order row in the "my orders" list. */
@RunWith(RobolectricTestRunner.class)
public class OrderRowActionsTest {

    @Before
    public void setUp() {
        OrderData.use(null);
    }

    @After
    public void tearDown() {
        OrderData.use(null);
    }

    private static MyOrderListActivity start(String functionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        intent.putExtra("functionId", functionId);
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The nearest clickable view holding a text (first match). */
    static View clickable(View root, String text) {
        // Skipping invisible subtrees keeps text on hidden tabs or gone views from matching.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must equal the label, so "确认收货" does not match a longer text containing
        // it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Climbs from the text to the first ancestor with a click listener; with none up to
            // the root it returns null and the search goes on with later siblings.
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickable(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent click(MyOrderListActivity activity, String text) {
        View v = clickable(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        // past the rows' shared 500 ms click debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Null when the click started no activity, for example when it opened a dialog or a
        // payment.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next;
    }

    @Test
    public void logisticsOpensTheTraceOfTheRowsOrderAndUrgeAndConfirmAskFirst() {
        MyOrderListActivity activity = start("daishouhuo");
        // On the "daishouhuo" tab the first logistics button belongs to order 250101000002, whose
        // id must come through as the orderId extra.
        Intent trace = click(activity, "查看物流");
        assertEquals("deeplink.logistics", trace.getAction());
        assertEquals("250101000002", trace.getStringExtra("orderId"));

        click(activity, "催单");
        // Urging asks first, so a showing dialog is expected instead of a started activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screen.text(activity).contains("继续催单"));
        // Dismissed so that the confirm-receipt dialog opened next is the one the following check
        // reads.
        ShadowDialog.getLatestDialog().dismiss();

        click(activity, "确认收货");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("[dialog]\n确认收货"));
    }

    /** The sample order with the given id in a copy of the sample data. */
    private static JSONObject order(JSONObject data, String orderId) {
        // Linear scan over the copy's orders array; an unknown id fails with an AssertionError
        // naming it instead of a later NullPointerException.
        for (Object o : data.getJSONArray("orders")) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(orderId);
    }

    @Test
    public void theRowOpensTheDetailTheShopNameTheShopAndPayGoesToTheCashier() throws Exception {
        // Cleared first so that the last entry of REQUESTS is the one this test's pay click adds.
        PayUtils.REQUESTS.clear();
        MyOrderListActivity activity = start("daifukuan");
        Intent detail = click(activity, "降噪蓝牙耳机 黑色");
        assertEquals("deeplink.orderDetail", detail.getAction());
        assertEquals("250101000001", detail.getStringExtra("orderId"));

        Intent shop = click(activity, "声学数码自营店");
        assertEquals("deeplink.shop", shop.getAction());
        assertEquals("{\"venderId\":10001,\"shopId\":10001}", shop.getStringExtra("brand.json"));

        // Paying starts no activity directly; the payment request for order 250101000001 is
        // recorded in PayUtils.REQUESTS instead.
        assertEquals(null, click(activity, "去支付"));
        assertEquals("250101000001", PayUtils.REQUESTS.get(PayUtils.REQUESTS.size() - 1).getString("orderId"));

        // The detail intent captured earlier is opened as a real screen, whose text must show the
        // same order's state.
        android.app.Activity page = Screen.open(detail);
        assertEquals(NewOrderDetailActivity.class, page.getClass());
        String shown = Screen.text(page);
        assertTrue(shown, shown.contains("等待付款") && shown.contains("还差 1 人成团"));
    }

    @Test
    public void deleteAsksFirstThenTheRowIsRemoved() {
        MyOrderListActivity activity = start("daipingjia");
        assertTrue(Screen.text(activity).contains("Java 编程入门 第 3 版"));
        click(activity, "删除订单");
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.text(activity), Screen.text(activity).contains("[dialog]\n确定删除"));

        // In this delete dialog negButton is the button that goes ahead: after it the dialog is
        // closed and the row's title text is gone.
        dialog.negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(Screen.text(activity), Screen.text(activity).contains("Java 编程入门 第 3 版"));
    }

    @Test
    public void buyAgainCommentAndInvoiceOpenTheirPages() {
        // The invoice button is added to order 250101000003 before start, since a row's buttons
        // come from the data.
        OrderData.use(data -> order(data, "250101000003").getJSONArray("buttons").add(JSON.parseObject(
                "{\"showLabelId\":14,\"showLabel\":\"查看发票\",\"opType\":\"0\",\"url\":\"http://localhost/invoice\"}")));
        MyOrderListActivity activity = start("daipingjia");
        Intent ware = click(activity, "再次购买");
        assertEquals("deeplink.productDetail", ware.getAction());
        assertEquals("100004", ware.getStringExtra("id"));

        Intent comment = click(activity, "评价晒单");
        assertEquals("deeplink.evaluateUnite", comment.getAction());
        assertEquals("250101000003", comment.getStringExtra("orderId"));

        assertEquals("deeplink.web", click(activity, "查看发票").getAction());
    }

    @Test
    public void inviteToGroupBuySharesTheInvitationAndAFailureShowsTheServersMessage() {
        // shareType "0" on order 250101000001 makes the invite open the share panel, seen as the
        // "panel" mode extra.
        OrderData.use(data -> order(data, "250101000001").put("shareType", "0"));
        MyOrderListActivity activity = start("daifukuan");
        Intent share = click(activity, "邀请参团");
        assertEquals("deeplink.share", share.getAction());
        assertEquals("panel", share.getStringExtra("mode"));

        // The data is changed while the screen is open, so the next invite request gets a failed
        // answer carrying "拼团已结束".
        OrderData.use(data -> OrderData.answer(data, "inviteGroupPurchase").fluentPut("getPurchaseShareSuc", false)
                .put("content", "拼团已结束"));
        // Two seconds pass so that the second click on the same button is not ignored as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The failed invite starts nothing and shows the server's content in a dialog instead.
        assertEquals(null, click(activity, "邀请参团"));
        assertTrue(Screen.text(activity), Screen.text(activity).contains("[dialog]\n拼团已结束"));
    }
}
