/*
 * Runs the order-list floor pipeline the way a list page does. It puts one wj_orderItem floor into
 * a NewOrderListState, lets the manager's replacer expand it into display templates, and builds
 * the floor class chosen by each template's mId. Each floor is filled and added to a vertical
 * LinearLayout that becomes the activity's content. The tests check the returned mId sequence and
 * the screen text, then click views found by their text: a ware opens the detail page, and the
 * action buttons pass through a confirmation dialog before a toast shows the service's answer.
 */
package com.jd.lib.ordercenter.neworderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.neworderlist.engine.NewOrderListState;
import com.jd.lib.ordercenter.neworderlist.entity.OrderListOtherEntity;
import com.jd.lib.ordercenter.neworderlist.floor.AbstractOrderListFloor;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import orderservice.OrderService;

/** An order item floor expanded into status / wares / see-more / pay-info floors, and their actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFloorsTest {

    /**
     * Holds the floor views; setUp builds a fresh one after OrderService.reset for every test.
     */
    private BaseActivity activity;

    @Before
    public void setUp() {
        OrderService.reset();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * A floor array with one order item holding three wares and two buttons; only the orderId
     * changes, so a test can use an id the service answers or one it fails, such as 259999999999.
     */
    private static String orderItem(String orderId) {
        return "[{\"mId\":\"wj_orderItem\",\"bId\":\"item1\",\"data\":{\"orderId\":\"" + orderId + "\","
                + "\"pin\":\"wang01\",\"businessType\":\"1\",\"orderCreatorType\":\"0\",\"orderIdTitle\":\"订单号：\","
                + "\"orderStatus\":\"等待收货\",\"orderStatusId\":\"8\",\"stockPriceTitle\":\"实付款：\",\"stockPriceValue\":\"3599.00\","
                + "\"orderMsg\":{\"wareInfoList\":[{\"wareId\":100002,\"wname\":\"滚筒洗衣机 10 公斤\"},"
                + "{\"wareId\":100003,\"wname\":\"洗衣机底座\"},{\"wareId\":100006,\"wname\":\"排水管\"}]},"
                + "\"buttons\":[{\"showLabelId\":5,\"showLabel\":\"确认收货\",\"canClick\":true},"
                + "{\"showLabelId\":15,\"showLabel\":\"取消订单\",\"canClick\":true}]}}]";
    }

    /** What a list page does with the manager: put the server floors, expand them, build one view per floor. */
    private List<String> show(String floorsJson) throws Exception {
        OrderListFloorManager manager = OrderListFloorManager.getInstance();
        NewOrderListState state = new NewOrderListState();
        // insertFloorTemplates works on this same state, so putTemplate has to fill it first;
        // after that, getFloorViewList holds the expanded templates.
        manager.putTemplate(state, JDJSONArray.parseArray(floorsJson), new OrderListOtherEntity());
        manager.getReplacer().insertFloorTemplates(state);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // All floors of the list share one OrderListFloorData.
        OrderListFloorData floorData = new OrderListFloorData(activity, state);
        List<String> ids = new ArrayList<>();
        for (BaseOrderListTemplate template : state.getFloorViewList()) {
            ids.add(template.mId);
            // Every floor class must have a public (Context, OrderListFloorData, String,
            // ViewGroup) constructor; otherwise getConstructor throws and the test fails. The list
            // is passed as parent, but each root view is still added explicitly below.
            AbstractOrderListFloor<?> floor = (AbstractOrderListFloor<?>) manager.getFloorClass(template.mId)
                    .getConstructor(Context.class, OrderListFloorData.class, String.class, ViewGroup.class)
                    .newInstance(activity, floorData, template.tId, list);
            floor.showData((BaseTemplateEntity) template);
            list.addView(floor.getRootView());
        }
        activity.setContentView(list);
        // Runs the work posted to the main looper, so the text and listeners exist before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return ids;
    }

    /** The nearest clickable view holding the text. */
    private View clickable(String text) {
        // Searches the whole window from the decor view, not only the floor list.
        return clickable(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first in child order, so the first matching TextView wins; it then climbs to the
     * nearest ancestor with a click listener. If no view matches, or none up the chain is
     * clickable, the result is null and the caller's performClick throws.
     */
    private static View clickable(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // The climb stops at the top because the decor view's parent is not a View.
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void pressButtonAndConfirm(String label) {
        // The latest dialog must be a JDDialog or the cast fails; its negButton is the one pressed
        // to confirm the action, and the idle lets the service answer reach the toast.
        clickable(label).performClick();
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrderItemShowsItsFloorsOpensTheDetailAndConfirmsReceipt() throws Exception {
        List<String> ids = show(orderItem("250101000002"));
        // One order item becomes seven floors, with its three wares split into two orderListWare
        // floors plus a see-more floor. The third ware's name must therefore stay off screen, as
        // checked below.
        assertEquals(Arrays.asList("orderListCutTop", "orderListStatus", "orderListWare", "orderListWare",
                "orderListSeeMore", "orderListPayInfo", "orderListCutBottom"), ids);
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("250101000002") && shown.contains("等待收货") && shown.contains("洗衣机底座")
                && shown.contains("¥3599.00") && shown.contains("顾客wang01下单"));
        assertFalse(shown, shown.contains("排水管"));

        // Tapping a ware name starts the detail activity carrying the floor's orderId.
        clickable("滚筒洗衣机 10 公斤").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("250101000002", detail.getExtras().getString("orderId"));

        pressButtonAndConfirm("确认收货");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingAnUnknownOrderShowsTheFailure() throws Exception {
        show(orderItem("259999999999"));
        pressButtonAndConfirm("取消订单");
        assertEquals("操作失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderItemWithoutDataIsDropped() throws Exception {
        // A wj_orderItem without data yields no display template at all.
        assertTrue(show("[{\"mId\":\"wj_orderItem\",\"bId\":\"empty\"}]").isEmpty());
    }
}
