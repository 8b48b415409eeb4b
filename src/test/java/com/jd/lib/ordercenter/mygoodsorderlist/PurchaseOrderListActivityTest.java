/*
 * Drives PurchaseOrderListActivity and the tab fragments it hosts under Robolectric: the
 * purchase-order tabs, an order-list tab, row buttons, the overflow popup, paging, failure and
 * reload, and refresh on a new intent. Tests reshape the screen by editing reply data through
 * OrderData.use before start(), for example the getConfigMsg orderTabs array that decides which
 * tabs exist and what each requests. setUp and tearDown clear that override, reset the rows'
 * static click guard, and destroy every activity built, so no state carries from one test to the
 * next. The click helper clicks a view by its text, waits out the guard and returns the intent
 * started, if any.
 */
package com.jd.lib.ordercenter.mygoodsorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.PurchaseOrderListActivity;
import com.jd.lib.ordercenter.myorderlist.MyOrderListFragment;
import com.jd.lib.ordercenter.purchaseorderdetail.PurchaseOrderDetailActivity;
import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;
import com.weltetia.common.ui.JDDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The purchase order list, its rows, and the order-list tabs it hosts. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderListActivityTest {

    /**
     * Runs before each test, clearing any reply override a failed test may have left behind.
     */
    @Before
    public void setUp() throws Exception {
        OrderData.use(null);
        // the rows' repeat-click guard keeps its last click time across tests of one sandbox
        java.lang.reflect.Field last = com.jd.lib.ordercenter.core.utils.OrderUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Every controller built in this class is kept here, so tearDown can take each activity
     * through the rest of its lifecycle.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @After
    public void tearDown() {
        OrderData.use(null);
        // a page left open would still get the events of the next test classes
        for (ActivityController<?> controller : STARTED) {
            // The calls follow the lifecycle order pause, stop, destroy.
            controller.pause().stop().destroy();
        }
        // The list is static and lives across tests, so it is emptied here; without that a later
        // tearDown would try to destroy the same controllers again.
        STARTED.clear();
    }

    /**
     * Registers the controller before setup() so tearDown still destroys the activity if setup
     * throws.
     */
    private static PurchaseOrderListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderListActivity.class);
        ActivityController<PurchaseOrderListActivity> controller = Robolectric.buildActivity(PurchaseOrderListActivity.class, intent);
        STARTED.add(controller);
        PurchaseOrderListActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Finds the clickable view showing the given text anywhere in the window, fails with that text
     * as the message when none is found, and returns the next intent the activity started, or null
     * when the click started none.
     */
    private static Intent click(PurchaseOrderListActivity activity, String text) {
        View v = OrderRowActionsTest.clickable(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        // past the rows' repeat-click guard
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // getNextStartedActivity takes the intent out of Robolectric's queue, so each call returns
        // only what the latest click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theFirstTabShowsThePurchaseOrdersAndARowOpensItsDetailOrItsSeller() throws Exception {
        PurchaseOrderListActivity activity = start();
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("880000000001"));
        assertTrue(shown, shown.contains("¥1580.00"));

        // Clicking the order number opens the detail by deeplink, passing the order id as
        // purchaseOrderId.
        Intent detail = click(activity, "880000000001");
        assertEquals("deeplink.purchaseOrderDetail", detail.getAction());
        assertEquals("880000000001", detail.getStringExtra("purchaseOrderId"));

        Intent seller = click(activity, "联系客服");
        assertEquals("deeplink.contactBusiness", seller.getAction());
        assertEquals("20001", seller.getStringExtra("venderId"));

        // Screen.open starts the page named by the recorded intent, so the detail is checked with
        // the same extras the row sent.
        android.app.Activity page = Screen.open(detail);
        assertEquals(PurchaseOrderDetailActivity.class, page.getClass());
        shown = Screen.text(page);
        assertTrue(shown, shown.contains("880000000001") && shown.contains("A4 复印纸 5 包"));
    }

    @Test
    public void anotherTabShowsOnlyItsOwnOrders() {
        // Two tabs share one function and differ only by state, "0" against "5", so each tab must
        // show only the orders of its own state.
        OrderData.use(data -> OrderData.answer(data, "getConfigMsg").put("orderTabs", JSON.parseArray(
                "[{\"listId\":1,\"functionId\":\"purchaseOrderList\",\"state\":\"0\",\"name\":\"待审核\"},"
                + "{\"listId\":2,\"functionId\":\"purchaseOrderList\",\"state\":\"5\",\"name\":\"已审核\"}]")));
        PurchaseOrderListActivity activity = start();
        // Fragment 0 belongs to the first tab; order 880000000002 must be absent from it.
        View first = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertNotNull(OrderRowActionsTest.clickable(first, "880000000001"));
        assertNull(OrderRowActionsTest.clickable(first, "880000000002"));

        // Clicking the second tab's title selects it, and fragment 1 then holds its list.
        click(activity, "已审核");
        View second = activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertNotNull(OrderRowActionsTest.clickable(second, "880000000002"));
        assertNull(OrderRowActionsTest.clickable(second, "880000000001"));
    }

    @Test
    public void theEndOfTheListOffersTheHistoryOrders() {
        PurchaseOrderListActivity activity = start();
        // getRefreshableView returns the RecyclerView inside the pull-to-refresh wrapper;
        // scrolling is done on it.
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.recycleview_real_order)).getRefreshableView();
        // the last row asks for the next page; an empty one ends the list and adds the footer below
        for (int i = 0; i < 2; i++) {
            // 10000 px scrolls far past any row, and the 1 s idle lets the page request and its
            // reply run before the next scroll.
            list.scrollBy(0, 10000);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // The footer's history entry opens MyOrderListActivity with functionId "dingdanchaxun".
        Intent history = click(activity, activity.getString(R.string.lists_look_history_order));
        assertEquals(MyOrderListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("dingdanchaxun", history.getStringExtra("functionId"));
    }

    @Test
    public void cancelAsksFirstThenTheOrderIsShownCanceled() {
        PurchaseOrderListActivity activity = start();
        assertTrue(Screen.text(activity).contains("待审核"));
        // Cancelling a purchase order asks first in a JDDialog instead of acting at once.
        click(activity, "取消采购单");
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // In this dialog the negative button is the one that goes ahead with the cancel;
        // afterwards the row shows the cancelled status in place of the pending one.
        dialog.negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("已取消"));
        assertFalse(shown, shown.contains("待审核"));
    }

    @Test
    public void anOrderListTabHostsTheOrderListWhoseCancelAsksForAReasonThenDropsTheRow() {
        OrderData.use(data -> {
            // Tab 1 uses a different list function, so fragment 0 becomes a MyOrderListFragment,
            // while tab 2 stays a purchase-order list.
            OrderData.answer(data, "getConfigMsg").put("orderTabs", JSON.parseArray(
                "[{\"listId\":1,\"functionId\":\"tobSznpOrderList\",\"state\":\"1\",\"name\":\"待付款\"},"
                + "{\"listId\":2,\"functionId\":\"purchaseOrderList\",\"state\":\"1\",\"name\":\"采购单\"}]"));
            // this list reads button 15 as cancel
            data.getJSONArray("orders").getJSONObject(0).getJSONArray("buttons").getJSONObject(1).put("showLabel", "取消订单");
        });
        PurchaseOrderListActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MyOrderListFragment);
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("250101000001"));

        click(activity, "取消订单");
        shown = Screen.text(activity);
        // The reason sheet's text follows a "[dialog]" line in Screen.text, so this checks that
        // the sheet is open with its title and a reason.
        assertTrue(shown, shown.contains("[dialog]\n取消订单"));
        assertTrue(shown, shown.contains("不想要了"));

        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The clickable view found for the reason text has the reason's checkbox beside it under
        // the same parent, so the checkbox is reached through that parent.
        View reason = OrderRowActionsTest.clickable(sheet.getWindow().getDecorView(), "不想要了");
        ((View) reason.getParent()).findViewById(R.id.refund_reason_checkbox).performClick();
        sheet.findViewById(R.id.order_cancel_bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(activity.getString(R.string.order_detail_cancel_order_success), ShadowToast.getTextOfLatestToast());
        // a cancelled order leaves the tab of orders to pay
        assertFalse(Screen.text(activity).contains("250101000001"));
    }

    @Test
    public void aFailedListShowsTheErrorViewAndReloadLoadsIt() {
        // Replacing the purchaseOrderList answer with code "1" makes the first tab's load fail,
        // which shows the error view and no rows.
        OrderData.use(data -> data.getJSONObject("functions").getJSONObject("purchaseOrderList")
                .put("answer", JSON.parseObject("{\"code\":\"1\"}")));
        PurchaseOrderListActivity activity = start();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.order_net_error).getVisibility());
        assertFalse(Screen.text(activity).contains("880000000001"));

        // The override is cleared before the reload, so the reload gets the normal reply.
        OrderData.use(null);
        page.findViewById(R.id.order_list_reload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.order_net_error).getVisibility());
        assertTrue(Screen.text(activity).contains("880000000001"));
    }

    @Test
    public void moreThanFourButtonsPutTheRestInTheMorePopup() {
        useOneTabWithFiveButtons();
        PurchaseOrderListActivity activity = start();
        // With five buttons the last one is not drawn in the row.
        assertFalse(Screen.text(activity).contains("联系商家"));
        click(activity, "更多");

        // The more popup is read through PopWindowUtil's static accessor, not through the
        // activity.
        View popup = com.jd.lib.ordercenter.utils.PopWindowUtil.getMorePopWindow().getContentView();
        OrderRowActionsTest.clickable(popup, "联系商家").performClick();
        // This click is not made through the click helper, so there is no idle; the intent is
        // already recorded when the click returns.
        Intent seller = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.contactBusiness", seller.getAction());
        assertEquals("10001", seller.getStringExtra("venderId"));
    }

    /** The screen's only tab is one order list (orders to pay). */
    private static void oneOrderListTab(com.alibaba.fastjson.JSONObject data) {
        OrderData.answer(data, "getConfigMsg").put("orderTabs", JSON.parseArray(
                "[{\"listId\":1,\"functionId\":\"tobSznpOrderList\",\"state\":\"1\",\"name\":\"待付款\"}]"));
    }

    /** One tab whose first order carries five buttons, one more than a row shows. */
    private static void useOneTabWithFiveButtons() {
        OrderData.use(data -> {
            // addAll appends the three extra buttons after the buttons the order already has.
            oneOrderListTab(data);
            data.getJSONArray("orders").getJSONObject(0).getJSONArray("buttons").addAll(JSON.parseArray(
                    "[{\"showLabelId\":2,\"showLabel\":\"再次购买\"},{\"showLabelId\":16,\"showLabel\":\"联系客服\"},"
                    + "{\"showLabelId\":26,\"showLabel\":\"联系商家\"}]"));
        });
    }

    @Test
    public void aRowBoundAgainStillShowsOneMoreButton() {
        useOneTabWithFiveButtons();
        PurchaseOrderListActivity activity = start();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.recycleview_real_order)).getRefreshableView();
        // notifyDataSetChanged binds the rows again over the views they already hold.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Screen.text(activity);
        // Equal first and last index means the more label does not appear twice after the rows are
        // bound again.
        assertEquals(shown, shown.indexOf("更多"), shown.lastIndexOf("更多"));
        assertTrue(shown, shown.contains("邀请参团"));
    }

    @Test
    public void aRowBoundAgainForAnOrderWithoutPriceInfoDropsTheEarlierPrices() {
        OrderData.use(PurchaseOrderListActivityTest::oneOrderListTab);
        PurchaseOrderListActivity activity = start();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.recycleview_real_order)).getRefreshableView();
        // Before the change the price list holds at least one child view.
        assertTrue(((ViewGroup) list.findViewById(R.id.order_list_price_list)).getChildCount() > 0);

        ((Order) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).priceInfo = null;
        // Binding again after priceInfo is set to null must clear the price views from the first
        // binding instead of keeping them.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.order_list_price_list)).getChildCount());
    }

    @Test
    public void anEmptyReasonListLetsConfirmCancelAndEvaluateWithoutWaresOpensTheEvaluateCenter() {
        OrderData.use(data -> {
            // Starts from the single order-list tab, then gives the order a cancel button, an
            // evaluate button with label id 6, an empty wareInfoList and an empty cancel-reason
            // list.
            oneOrderListTab(data);
            com.alibaba.fastjson.JSONObject order = data.getJSONArray("orders").getJSONObject(0);
            order.getJSONArray("buttons").getJSONObject(1).put("showLabel", "取消订单");
            order.getJSONArray("buttons").add(JSON.parseObject("{\"showLabelId\":6,\"showLabel\":\"评价晒单\"}"));
            order.put("wareInfoList", new com.alibaba.fastjson.JSONArray());
            OrderData.answer(data, "preCancelOrder").getJSONObject("value")
                    .put("cancelReasonItemDTOList", new com.alibaba.fastjson.JSONArray());
        });
        PurchaseOrderListActivity activity = start();
        // With no wares, evaluating opens the generic evaluate deeplink whose url contains
        // EvaluateCenter.
        Intent evaluate = click(activity, "评价晒单");
        assertEquals("deeplink.evaluate", evaluate.getAction());
        assertTrue(evaluate.getStringExtra("url"), evaluate.getStringExtra("url").contains("EvaluateCenter"));

        click(activity, "取消订单");
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // With no reasons offered, the sheet's bottom button still confirms the cancel without any
        // selection.
        sheet.findViewById(R.id.order_cancel_bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(activity.getString(R.string.order_detail_cancel_order_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewIntentRefreshesTheTabTheScreenWasOpenedOn() {
        OrderData.use(data -> OrderData.answer(data, "getConfigMsg").put("orderTabs", JSON.parseArray(
                "[{\"listId\":1,\"functionId\":\"purchaseOrderList\",\"state\":\"0\",\"name\":\"待审核\"},"
                + "{\"listId\":2,\"functionId\":\"purchaseOrderList\",\"state\":\"5\",\"name\":\"已审核\"}]")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderListActivity.class);
        // State "5" picks the second tab as the one the screen opens on.
        intent.putExtra("state", "5");
        // the tabs come before the pager's first layout
        ActivityController<PurchaseOrderListActivity> controller = Robolectric.buildActivity(PurchaseOrderListActivity.class, intent);
        STARTED.add(controller);
        controller.create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();

        // The override is cleared so the refresh sends a fresh request with the default replies.
        OrderData.use(null);
        // The new intent carries no extras, yet the refresh must still use the state the screen
        // was first opened with.
        controller.newIntent(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // sent returns the request body recorded for the purchaseOrderList function.
        com.alibaba.fastjson.JSONObject sent = orderservice.OrderService.getInstance().sent("purchaseOrderList");
        assertNotNull(sent);
        // the bto statuses of state "5"
        assertEquals("[5,4,101,6]", sent.getJSONArray("btoStatuses").toJSONString());
    }
}
