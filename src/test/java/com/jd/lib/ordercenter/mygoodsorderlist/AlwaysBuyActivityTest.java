/*
 * Drives AlwaysBuyActivity opened from the order list and checks its grid of often-bought wares,
 * adding one to the cart, the long-press actions and both failure paths. The wares are told apart
 * on screen by their buy counts, 2 and 6. The last test writes a changed copy of the orders data
 * to a temp file, points OrderService at it through DATA_PROPERTY and resets it, so that the list
 * call answers code "1"; the finally clears the property and resets again.
 */
package com.jd.lib.ordercenter.mygoodsorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.AlwaysBuyActivity;
import com.weltetia.common.ui.JDDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import orderservice.OrderService;

/** The often-bought wares, add to cart with the badge, delete a ware. */
@RunWith(RobolectricTestRunner.class)
public class AlwaysBuyActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private static AlwaysBuyActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlwaysBuyActivity.class);
        // Opens the page as coming from the order list.
        intent.putExtra("fromPage", "OrderList");
        AlwaysBuyActivity activity = Robolectric.buildActivity(AlwaysBuyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheWaresAddsOneToTheCartAndDeletesOne() {
        AlwaysBuyActivity activity = start();
        String shown = Screen.text(activity);
        // Both wares of the default data must be on screen before anything is changed.
        assertTrue(shown, shown.contains("已购买2次") && shown.contains("已购买6次"));

        // findViewById returns the first match, so this step and the long-press steps below act on
        // the first grid item, the ware bought twice.
        activity.findViewById(R.id.lib_order_center_grid_item_cart).performClick();
        // Three seconds of looper time let the delayed add-to-cart work finish before the badge is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        TextView badge = activity.findViewById(R.id.lib_order_center_always_buy_cart_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // The long press opens the item's actions; negButton on the following dialog confirms the
        // delete.
        activity.findViewById(R.id.always_buy_grid_item_root).performLongClick();
        activity.findViewById(R.id.lib_order_center_always_buy_action_delete).performClick();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        dialog.negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        shown = Screen.text(activity);
        // Only the deleted ware disappears; the other ware stays.
        assertFalse(shown, shown.contains("已购买2次"));
        assertTrue(shown, shown.contains("已购买6次"));
    }

    @Test
    public void similarInTheLongPressMenuOpensTheWare() {
        AlwaysBuyActivity activity = start();
        activity.findViewById(R.id.always_buy_grid_item_root).performLongClick();
        activity.findViewById(R.id.lib_order_center_always_buy_action_similar).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The similar action starts an activity carrying the first ware's sku id, 100001, as a
        // long extra.
        assertEquals(100001L, next.getLongExtra("skuId", 0));
    }

    @Test
    public void aFailedDeleteShowsItsMessageAndKeepsTheWare() {
        AlwaysBuyActivity activity = start();
        // removed elsewhere meanwhile: the server answers an error
        OrderService.getInstance().call("localhost", "newPurchaseWareDelete", "{\"wareId\":\"100001\"}");
        activity.findViewById(R.id.always_buy_grid_item_root).performLongClick();
        activity.findViewById(R.id.lib_order_center_always_buy_action_delete).performClick();
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        // On failure the ware stays in the grid.
        assertTrue(Screen.text(activity).contains("已购买2次"));
    }

    @Test
    public void aFailedListShowsTheErrorDialogWhoseButtonLeaves() throws Exception {
        // Reads the default orders data through a path relative to the working directory of the
        // test run.
        String text = new String(Files.readAllBytes(new File("stubs/data/orders.json").toPath()), StandardCharsets.UTF_8);
        JSONObject data = JSON.parseObject(text);
        // Replaces only the list function's answer with code "1", which the page treats as a
        // failed load.
        data.getJSONObject("functions").getJSONObject("newPurchaseWareList").put("answer", JSON.parseObject("{\"code\":\"1\"}"));
        File copy = File.createTempFile("orders", ".json");
        // The temp file is removed when the JVM exits.
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrderService.DATA_PROPERTY, copy.getPath());
        // Resetting after the property is set makes OrderService load its data from the copy.
        OrderService.reset();
        try {
            AlwaysBuyActivity activity = start();
            JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
            assertEquals("常购清单加载失败", dialog.messageView.getText().toString());
            // The error dialog's posButton finishes the page.
            dialog.posButton.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Clears the property, then resets, so later tests go back to the default data.
            System.clearProperty(OrderService.DATA_PROPERTY);
            OrderService.reset();
        }
    }
}
