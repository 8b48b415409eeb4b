/*
 * Drives MyOrderListActivity under Robolectric against the sample order data. start builds the
 * screen with an optional functionId extra, runs it to resumed and drains the main looper, so the
 * order requests posted during setup have been answered before anything is asserted. Each test
 * then reads the outcome from Screen.text, from views found by id, from the next started intent or
 * from what OrderService recorded as sent. setUp and tearDown both call OrderData.use(null), so
 * each test starts and ends on the unedited sample data whatever an earlier test changed.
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
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.SearchOrderListActivity;
import com.weltetia.common.unification.title.theme.JdThemeTitle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderservice.OrderService;

/** The "my orders" screen as its user opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    @Before
    public void setUp() {
        OrderData.use(null);
    }

    @org.junit.After
    public void tearDown() {
        OrderData.use(null);
    }

    /**
     * A null functionId leaves the extra out entirely, so the screen opens with no functionId at
     * all rather than an empty one.
     */
    static MyOrderListActivity start(String functionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        if (functionId != null) {
            intent.putExtra("functionId", functionId);
        }
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        // setup() only runs the lifecycle; work the screen posts to the main thread while it is
        // created runs during this idle, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnTheTabOfItsFunctionIdAndSearchStartsFromTheTitle() {
        // "daifukuan" must land the pager on index 1 and show that tab's sample row, so the
        // functionId extra picks the starting tab.
        MyOrderListActivity activity = start("daifukuan");
        String shown = Screen.text(activity);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown, shown.contains("我的订单"));
        assertTrue(shown, shown.contains("待付款"));
        assertTrue(shown, shown.contains("降噪蓝牙耳机 黑色"));

        JdThemeTitle title = activity.findViewById(R.id.order_list_theme_title);
        // The right-hand icon of the title starts the search screen; the testId extra must travel
        // with it.
        title.getRight1ImageView().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("testId"));
    }

    @Test
    public void theModeButtonSwitchesToPictureModeAndBack() {
        // Sets monthSwitch on the newUiSwitch answer before start, and the test then finds the
        // title under order_list_theme_title_new instead of order_list_theme_title.
        OrderData.use(data -> OrderData.answer(data, "newUiSwitch").put("monthSwitch", true));
        MyOrderListActivity activity = start("dingdanchaxun");
        JdThemeTitle title = activity.findViewById(R.id.order_list_theme_title_new);
        // The real-order list lives in the first fragment's view, not in the activity layout, so
        // it is looked up there.
        View realList = activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recycleview_real_order);
        assertFalse(activity.isPayReturn());
        assertEquals(View.VISIBLE, realList.getVisibility());

        // One click flips isPayReturn to true and hides the real-order list; the idle lets posted
        // view changes run first.
        title.getRight1ImageView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isPayReturn());
        assertTrue(realList.getVisibility() != View.VISIBLE);

        // A second of looper time passes before the click back, as the other tests in this package
        // also let time pass between clicks on the same screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        title.getRight1ImageView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isPayReturn());
        assertEquals(View.VISIBLE, realList.getVisibility());
    }

    @Test
    public void aResultFromSearchReloadsTheTabTheScreenWasOpenedOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        intent.putExtra("functionId", "daifukuan");
        // the tabs come before the pager's first layout
        org.robolectric.android.controller.ActivityController<MyOrderListActivity> controller =
                Robolectric.buildActivity(MyOrderListActivity.class, intent).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // visible() comes only after the resumed screen has drained its looper, and the second
        // idle runs what the first layout posts.
        MyOrderListActivity activity = controller.visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        JdThemeTitle title = activity.findViewById(R.id.order_list_theme_title);
        title.getRight1ImageView().performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();

        // The search result is delivered after this reset; a wait4Payment request must then be
        // sent and none for newUserAllOrderList, so only the tab the screen was opened on is
        // reloaded.
        OrderService.reset();
        shadowOf(activity).receiveResult(search, android.app.Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(OrderService.getInstance().sent("wait4Payment"));
        assertNull(OrderService.getInstance().sent("newUserAllOrderList"));
    }
}
