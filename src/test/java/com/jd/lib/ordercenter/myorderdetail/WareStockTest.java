/*
 * Checks the stock query that runs before buying again or adding a ware to the cart. Each test
 * opens a plain order-center page, calls WareStockHelper or StockStateQuery, runs the main looper
 * and then checks either the JDDialog that was shown or the StockStatus event posted on EventBus.
 * A Receiver is registered before each test and unregistered after it. Whether receiver.status is
 * null tells whether an event was posted.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.weltetia.common.ui.JDDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import orderservice.OrderService;

/** The stock check before buying again or adding a ware to the cart, and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WareStockTest {

    /** Receives the stock result that StockStateQuery posts for its callers. */
    public static class Receiver {
        /**
         * Stays null until an event arrives, which lets a test prove no event was posted.
         */
        StockStateQuery.StockStatus status;

        /**
         * EventBus finds this method by its name and parameter type and calls it on the main
         * thread for each posted StockStatus.
         */
        public void onEventMainThread(StockStateQuery.StockStatus status) {
            this.status = status;
        }
    }

    /**
     * A new receiver per test object, so a status from one test cannot be seen in another.
     */
    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() {
        OrderService.reset();
        EventBus.getDefault().register(receiver);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by the whole process; leaving the receiver registered
        // would let it collect events posted by later tests.
        EventBus.getDefault().unregister(receiver);
    }

    /** A plain page of the order center to run the checks from. */
    private static MyOrderUrgeActivity page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderUrgeActivity.class);
        intent.putExtra("orderId", "250101000002");
        MyOrderUrgeActivity activity = Robolectric.buildActivity(MyOrderUrgeActivity.class, intent).setup().get();
        // Lets the page finish its own loading before a stock check is started from it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static JDDialog dialog() {
        // The dialog is shown from a posted answer, so the looper must run before getLatestDialog
        // can return it.
        shadowOf(Looper.getMainLooper()).idle();
        return (JDDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyingAgainAPartlyAvailableOrderOffersTheAvailableWares() {
        MyOrderUrgeActivity activity = page();
        WareStockHelper.queryStockBySkuId(activity, "250101000021", "22", "", 1);
        JDDialog dialog = dialog();
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("部分商品暂时无货，是否将有货商品加入购物车？"));
        assertTrue(shown, shown.contains("便携音箱 白色"));
        // For a partly available order the negative button offers adding the available wares to
        // the cart.
        assertEquals(activity.getString(R.string.order_detail_add_to_cart), dialog.negButton.getText().toString());
        dialog.negButton.performClick();
        assertFalse(dialog.isShowing());
        Intent cart = shadowOf(activity).getNextStartedActivity();
        // Tapping it closes the dialog and starts an intent whose action contains buyAgain.
        assertTrue(String.valueOf(cart), cart.getAction().contains("buyAgain"));
    }

    @Test
    public void anOffShelfWareOffersSimilarGoods() {
        MyOrderUrgeActivity activity = page();
        WareStockHelper.queryStockByWareId(activity, "250101000022", 100001L, "22", "");
        JDDialog dialog = dialog();
        // An off-shelf ware gets a dialog whose negative button leads to similar goods.
        assertEquals("该商品已下柜，看看相似商品吧", dialog.messageView.getText().toString());
        assertEquals(activity.getString(R.string.order_detail_to_similar), dialog.negButton.getText().toString());
        dialog.negButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOrderInStockIsPassedBackToTheCaller() {
        MyOrderUrgeActivity activity = page();
        StockStateQuery.getOrderStockStateForList(activity, "250101000003", 2, null, "22", "0");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiver.status.buyAgainFlag);
        assertEquals("250101000003", receiver.status.orderId);
        // When the whole order is in stock the result is posted to the caller and no dialog is
        // shown.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOrderWithNothingInStockShowsTheNoticeOnly() {
        MyOrderUrgeActivity activity = page();
        StockStateQuery.getOrderStockStateForList(activity, "250101000023", 2, null, "22", "0");
        assertEquals("订单中的商品已全部无货", dialog().messageView.getText().toString());
        // When nothing is in stock only the notice appears, and no StockStatus is posted.
        assertEquals(null, receiver.status);
    }
}
