/*
 * Opens MyOrderListActivity with a functionId extra and finds the MyOrderListFragment whose
 * tab_functionid argument matches. It checks the first page, a failed load with retry, an empty
 * tab, a row rebound on refresh, and the often-buy entrance. Answers come from OrderService.
 * listAnswers and change write an edited copy of stubs/data/orders.json to a temp file and point
 * OrderService.DATA_PROPERTY at it; clearing the property and resetting switches back to the
 * sample data in mid-test. A refresh is driven by calling RefreshListener.onRefresh on
 * realOrderList and then idling the main looper.
 */
package com.jd.lib.ordercenter.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.AlwaysBuyActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import orderservice.OrderService;

/** The list of one tab (first page, errors with retry, empty view, the often-buy entrance). */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Before
    public void setUp() {
        // Clearing and resetting both here and in tearDown means no test starts on a copy another
        // test left behind.
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
    }

    @After
    public void tearDown() {
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
    }

    /** Uses a copy of the sample data whose list answer of functionId has the given code. */
    private static void listAnswers(String functionId, String code) throws Exception {
        // Replaces the function's whole answer with one holding only the code; for example, code
        // "1" for wait4Payment makes that tab's load fail.
        change(functionId, "answer", JSON.parseObject("{\"code\":\"" + code + "\"}"));
    }

    /** Uses a copy of the sample data where one key of a function's entry is replaced. */
    private static void change(String functionId, String key, Object value) throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // holding stubs/data.
        String text = new String(Files.readAllBytes(new File("stubs/data/orders.json").toPath()), StandardCharsets.UTF_8);
        JSONObject data = JSON.parseObject(text);
        // fastjson's getJSONObject returns null for an absent key, so a functionId missing from
        // functions ends in a NullPointerException here.
        data.getJSONObject("functions").getJSONObject(functionId).put(key, value);
        File copy = File.createTempFile("orders", ".json");
        // The copy has to outlive this method because the service reads it on later requests; it
        // is removed only when the JVM exits.
        copy.deleteOnExit();
        // Without DisableCircularReferenceDetect, fastjson writes an object reached twice as a
        // $ref instead of in full.
        Files.write(copy.toPath(), JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8));
        // The property is set before reset, which is the order the tests rely on for the next
        // request to be answered from the copy.
        System.setProperty(OrderService.DATA_PROPERTY, copy.getPath());
        OrderService.reset();
    }

    private static MyOrderListActivity start(String functionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        intent.putExtra("functionId", functionId);
        // setup runs the activity through create, start and resume; the idle then lets the first
        // page load arrive.
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MyOrderListFragment shownFragment(MyOrderListActivity activity, String tabFunctionId) {
        // Only fragments already added to the manager are searched; a tab that was never created
        // gives the AssertionError below.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragment
                    && tabFunctionId.equals(f.getArguments().getString("tab_functionid"))) {
                return (MyOrderListFragment) f;
            }
        }
        throw new AssertionError("no fragment for " + tabFunctionId);
    }

    /** The nearest clickable view holding a text. */
    private static View clickableWithText(View root, String text) {
        // Same search as the list-floor tests: the first TextView with exactly this text, then the
        // nearest ancestor with a click listener, or null.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickableWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstPageShowsTheOrdersOfTheTabAndTheOftenBuyEntranceOpensAlwaysBuy() {
        MyOrderListActivity activity = start("dingdanchaxun");
        MyOrderListFragment fragment = shownFragment(activity, "newUserAllOrderList");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("声学数码自营店"));
        assertTrue(shown, shown.contains("家电旗舰店"));
        // With orders on the first page, the empty view stays GONE.
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        View entrance = clickableWithText(fragment.getView(), "常买的商品都在这里");
        entrance.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlwaysBuyActivity.class.getName(), next.getComponent().getClassName());
        // The entrance marks the AlwaysBuyActivity launch as coming from the order list.
        assertEquals("OrderList", next.getStringExtra("fromPage"));
    }

    @Test
    public void aRefreshedRowDropsWhatItsOrderShowedBefore() throws Exception {
        // intervalPrice on the first order is what makes interval_product_name_view visible in its
        // row.
        OrderData.use(data -> data.getJSONArray("orders").getJSONObject(0).put("intervalPrice", true));
        MyOrderListActivity activity = start("daifukuan");
        MyOrderListFragment fragment = shownFragment(activity, "wait4Payment");
        // findViewById on the RecyclerView returns the first match in view order, which is the
        // first row here.
        assertEquals(View.VISIBLE, fragment.recyclerView.findViewById(R.id.new_order_list_shop_join_icon).getVisibility());
        assertEquals(View.VISIBLE, fragment.recyclerView.findViewById(R.id.interval_product_name_view).getVisibility());

        // the order of the same row now has no shop name and two wares
        OrderData.use(data -> {
            JSONObject order = data.getJSONArray("orders").getJSONObject(0);
            // An empty shopName and a second ware (borrowed from the second order) are the two
            // changes that must turn both views of the reused row back to GONE.
            order.fluentPut("intervalPrice", true).put("shopName", "");
            order.getJSONArray("wareInfoList").add(data.getJSONArray("orders").getJSONObject(1).getJSONArray("wareInfoList").get(0));
        });
        // Calls the refresh callback directly instead of simulating a swipe.
        new RefreshListener(fragment).onRefresh(fragment.realOrderList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.recyclerView.findViewById(R.id.new_order_list_shop_join_icon).getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.findViewById(R.id.interval_product_name_view).getVisibility());
    }

    @Test
    public void aFailedListShowsTheErrorViewAndRetryLoadsIt() throws Exception {
        // Code "1" for wait4Payment makes the daifukuan tab show order_net_error and none of its
        // wares.
        listAnswers("wait4Payment", "1");
        MyOrderListActivity activity = start("daifukuan");
        MyOrderListFragment fragment = shownFragment(activity, "wait4Payment");
        View error = fragment.getView().findViewById(R.id.order_net_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(Screen.text(activity).contains("降噪蓝牙耳机 黑色"));

        // Going back to the sample data before the retry is what lets the second load succeed.
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
        // The retry button sits inside the error view and is looked up there.
        error.findViewById(com.weltetia.common.R.id.jd_tip_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(Screen.text(activity).contains("降噪蓝牙耳机 黑色"));
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyView() throws Exception {
        // After the states key of canceledOrderList is replaced with ["none"], that tab receives
        // no orders, so only the empty view remains.
        change("canceledOrderList", "states", JSON.parseArray("[\"none\"]"));
        MyOrderListActivity activity = start("yiquxiao");
        MyOrderListFragment fragment = shownFragment(activity, "canceledOrderList");
        System.out.println(Screen.text(activity));
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertTrue(Screen.text(activity), Screen.text(activity).contains("您还没有订单"));
    }

    @Test
    public void theOftenBuyEntranceComesBackAfterALoadWithoutIt() throws Exception {
        MyOrderListActivity activity = start("dingdanchaxun");
        MyOrderListFragment fragment = shownFragment(activity, "newUserAllOrderList");
        assertTrue(Screen.text(activity).contains("常买的商品都在这里"));

        // An answer with hasPurchaseWareList false is what removes the entrance on the next load.
        change("purchaseWareCheck", "answer", JSON.parseObject("{\"code\":\"0\",\"hasPurchaseWareList\":false}"));
        new RefreshListener(fragment).onRefresh(fragment.realOrderList);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.text(activity).contains("常买的商品都在这里"));

        // Each load decides the entrance again, so after returning to the sample data one more
        // refresh brings it back.
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
        new RefreshListener(fragment).onRefresh(fragment.realOrderList);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.text(activity).contains("常买的商品都在这里"));
    }
}
