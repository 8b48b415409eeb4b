/*
 * Checks each bottom button of NewOrderDetailActivity by clicking it on a fixed order and
 * following it to what it leads to: a toast, a confirm dialog, a payment request recorded in
 * PayUtils.REQUESTS, or a started intent. Pages are opened through
 * NewOrderDetailActivityTest.start, and every click goes through click(), which finds a view by
 * its text, climbs to the nearest ancestor with a click listener and runs the main looper. Buttons
 * past the fourth are reached through the more popup. The tall screen qualifier keeps the whole
 * page laid out at once.
 */
package com.jd.lib.ordercenter.neworderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.weltetia.common.utils.pay.PayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import orderservice.OrderService;

/** Each bottom button of the new order detail page, by showLabelId, carried to its result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewOrderDetailButtonsTest {

    /**
     * Holds the page opened by the latest clickButton or start call, for next() and the
     * assertions.
     */
    private NewOrderDetailActivity activity;

    @Before
    public void setUp() {
        // Before every test; PayUtils.REQUESTS is static, so it is emptied too, or the size check
        // in the pay test would count payments from earlier tests.
        OrderService.reset();
        PayUtils.REQUESTS.clear();
    }

    /** Clicks the view showing text (or the clickable row around it) in the view tree of root. */
    static void click(View root, String text) {
        View view = NewOrderDetailActivityTest.withText(root, text);
        assertNotNull(text, view);
        // A label usually has no listener of its own, so the walk goes up to its clickable row; it
        // stops at the top of the view tree if no ancestor has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted, so toasts, dialogs and intents exist when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickButton(String orderId, String text) {
        activity = NewOrderDetailActivityTest.start(orderId);
        click(activity.getWindow().getDecorView(), text);
    }

    private static View dialog() {
        // Fails unless the latest dialog exists and is showing, and returns its decor view so
        // click and withText search that dialog's own tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private Intent next() {
        // Fails with the page's text as the message when nothing was started, which shows what the
        // page displayed instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(Screen.text(activity), next);
        return next;
    }

    @Test
    public void cancelOfACustomsOrderChecksCustomsThenCancelsWithTheChosenReason() {
        // The first click opens the reason dialog; picking a reason and confirming in it then
        // cancels with that reason.
        clickButton("250101000001", "取消订单");
        click(dialog(), "不想要了");
        click(dialog(), "确定");
        assertEquals("订单已取消，退款将原路返回", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payGoesToTheCashierWithTheOrderAndItsPrice() {
        clickButton("250101000001", "立即支付");
        // Exactly one payment request is made, carrying the order id and the price as "199.00".
        assertEquals(1, PayUtils.REQUESTS.size());
        assertEquals("250101000001", PayUtils.REQUESTS.get(0).optString("orderId"));
        assertEquals("199.00", PayUtils.REQUESTS.get(0).optString("orderPrice"));
    }

    @Test
    public void confirmReceiptAsksFirst() {
        clickButton("250101000002", "确认收货");
        assertNotNull(NewOrderDetailActivityTest.withText(dialog(), "确认收货"));
    }

    @Test
    public void buyAgainThatIsNotAllowedSaysSo() {
        clickButton("250101000004", "再次购买");
        // Order 250101000004 cannot be bought again, so the toast is the canbuyAgain_false string.
        assertEquals(activity.getString(com.jd.lib.ordercenter.R.string.canbuyAgain_false), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyAgainWithAStockCheckPutsTheWaresInTheCart() {
        clickButton("250101000003", "再次购买");
        assertEquals("deeplink.shoppingCart", next().getAction());
    }

    @Test
    public void buyAgainOfOneWareOpensItsProductPage() {
        clickButton("250101000005", "再次购买");
        Intent product = next();
        // The id extra is stored as a Long 100006, and csku carries the same number as text.
        assertEquals("100006", String.valueOf(product.getExtras().get("id")));
        // the id as a number, the sku text beside it, as the other pages send them
        assertEquals(100006L, product.getExtras().get("id"));
        assertEquals("100006", product.getStringExtra("csku"));
    }

    @Test
    public void evaluateOpensTheEvaluationOfTheOrder() {
        Intent next;
        clickButton("250101000003", "评价晒单");
        next = next();
        assertEquals("deeplink.evaluateUnite", next.getAction());
        assertEquals("250101000003", next.getStringExtra("orderId"));
    }

    @Test
    public void repairOpensTheRepairPage() {
        clickButton("250101000003", "申请售后");
        assertEquals("deeplink.web", next().getAction());
    }

    @Test
    public void urgeAsksTheShopAndSaysSo() {
        clickButton("250101000002", "催单");
        assertNotNull(NewOrderDetailActivityTest.withText(dialog(), "已催促商家尽快发货"));
    }

    @Test
    public void editOrderChecksItMayBeEditedThenOpensTheModifyPage() {
        clickButton("250101000002", "修改订单");
        Intent next = next();
        assertEquals(ModifyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000002", next.getStringExtra("orderId"));
    }

    @Test
    public void shipNowShowsTheWaresInStockThenAppliesAndCloses() {
        clickButton("250101000005", "立即送货");
        // Applying from the in-stock dialog shows the toast and then finishes the page.
        click(dialog(), "申请有货先发");
        assertEquals("已为您优先发出有货商品", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteToGroupBuyOpensTheSharePanel() {
        clickButton("250101000005", "邀请参团");
        Intent next = next();
        assertEquals("deeplink.share", next.getAction());
        assertEquals("panel", next.getStringExtra("mode"));
    }

    @Test
    public void delayReceiptAsksFirstThenDelays() {
        clickButton("250101000002", "延迟收货");
        click(dialog(), "确定");
        assertEquals("已为您延长 3 天收货时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveButtonsPutTheLastInMoreWhereRefundOpensTheRefundPage() {
        activity = NewOrderDetailActivityTest.start("250101000005");
        // The popup is not a dialog, so it is read from the application shadow's latest
        // PopupWindow.
        activity.moreButton.performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        click(popup.getContentView(), "申请退款");
        Intent next = next();
        assertEquals(ApplyForRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000005", next.getStringExtra("orderId"));
    }

    @Test
    public void afterSaleInMoreOpensItsPage() {
        activity = NewOrderDetailActivityTest.start("250101000005");
        activity.moreButton.performClick();
        // After-sale details sit in the more popup of the same five-button order.
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "售后详情");
        assertNotNull(next());
    }
}
