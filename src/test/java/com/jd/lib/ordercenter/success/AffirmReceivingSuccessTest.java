/*
 * Follows confirm receipt from the receive-goods dialog into AffirmReceivingSuccessActivity and
 * checks that page. With two wares (250101000002) it shows an award and a list of wares to
 * evaluate; with one ware (250101000003) it uses a single layout. It also covers the bind-phone
 * prompt on evaluate, the network error and retry for an unknown order, and the result returned on
 * back. The page is started either from the Intent the dialog launched or from one built with only
 * orderId. Dialog buttons are clicked by exact text, and the main looper is idled after each
 * action.
 */
package com.jd.lib.ordercenter.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.success.receiving.view.AffirmReceivingSuccessActivity;
import com.weltetia.common.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import orderservice.OrderService;

/**
 * Confirm receipt, then the success page (award, ware to evaluate, bind-phone check).
 */
@RunWith(RobolectricTestRunner.class)
public class AffirmReceivingSuccessTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taking a whole Intent lets the first test start the page with exactly the extras the dialog
     * put in.
     */
    private AffirmReceivingSuccessActivity start(Intent intent) {
        AffirmReceivingSuccessActivity activity =
                Robolectric.buildActivity(AffirmReceivingSuccessActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private AffirmReceivingSuccessActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AffirmReceivingSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        return start(intent);
    }

    /** Clicks the dialog's button that shows this text. */
    private static void click(Dialog dialog, String text) {
        // findViewsWithText also finds views that only contain the text, so only exact matches are
        // clicked.
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        idle();
    }

    @Test
    public void confirmReceiptOpensTheSuccessPageWithAwardAndWaresToEvaluate() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        OrderActionUtil.showReceiveGoodsDialog(host, "250101000002", 22);
        String asked = Screen.text(host);
        // Screen.text of the host includes the dialog's title and both buttons, one per line.
        assertTrue(asked, asked.contains("确认收货\n未收到货\n已收到货"));
        click(ShadowDialog.getLatestDialog(), "已收到货");

        // Pressing the received button starts the success page for the same orderId.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AffirmReceivingSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000002", next.getStringExtra("orderId"));

        AffirmReceivingSuccessActivity activity = start(next);
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("确认收货成功"));
        // The award is 40 in total for the two wares, while each row offers 20 on its own.
        assertEquals("40", ((TextView) activity.findViewById(R.id.dealAwardText)).getText().toString());
        assertTrue(shown, shown.contains("评价 2 件商品最多可得 40 京豆"));
        // two wares: the list; the evaluated one says so and cannot be tapped
        RecyclerView list = activity.findViewById(R.id.commodityList);
        assertEquals(2, list.getChildCount());
        assertTrue(shown, shown.contains("评价得 20 京豆"));
        assertTrue(shown, shown.contains("快去评价吧"));
        // The second ware is already evaluated, so its button shows that state and is disabled.
        TextView second = list.getChildAt(1).findViewById(R.id.goEvaluatePage);
        assertEquals("已评价", second.getText().toString());
        assertFalse(second.isEnabled());

        list.getChildAt(0).findViewById(R.id.goEvaluatePage).performClick();
        Intent evaluate = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.evaluateEdit", evaluate.getAction());
        assertEquals("250101000002", evaluate.getStringExtra("orderId"));
        // The wareId of the first row is passed as a String extra.
        assertEquals("100002", evaluate.getStringExtra("wareId"));
    }

    @Test
    public void oneWareShowsItsNameAndImageOpensTheProduct() {
        AffirmReceivingSuccessActivity activity = start("250101000003");
        // With one ware the page has no commodityList; the name and image are shown directly.
        assertNull(activity.findViewById(R.id.commodityList));
        assertTrue(Screen.text(activity).contains("滚筒洗衣机 10 公斤"));
        activity.findViewById(R.id.commodityIco).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.productDetail", product.getAction());
        // skuId is a long extra; the default of 0 would show that it was missing.
        assertEquals(100002L, product.getLongExtra("skuId", 0));
    }

    @Test
    public void evaluateAsksToBindThePhoneAndBindingStopsTheCheck() {
        AffirmReceivingSuccessActivity activity = start("250101000003");
        View evaluateButton = activity.findViewById(R.id.goEvaluatePage);
        // The first evaluate both starts the evaluate page and shows the bind-phone dialog.
        evaluateButton.performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("绑定手机号后评价可得京豆"));
        assertTrue(shown, shown.contains("去绑定"));

        // Takes the evaluate intent off the queue, so the next one read is the one from the bind
        // button.
        shadowOf(activity).getNextStartedActivity(); // the evaluate page
        click(dialog, "去绑定");
        assertFalse(dialog.isShowing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.web", web.getAction());

        // bound: the next evaluate opens the page but asks no more
        ShadowDialog.reset();
        evaluateButton.performClick();
        idle();
        assertEquals("deeplink.evaluateEdit", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notNowClosesTheBindPhoneDialog() {
        AffirmReceivingSuccessActivity activity = start("250101000003");
        activity.findViewById(R.id.goEvaluatePage).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the evaluate intent off the queue, so the null below shows that 暂不绑定 starts
        // nothing.
        shadowOf(activity).getNextStartedActivity();
        click(dialog, "暂不绑定");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownOrderShowsTheNetworkErrorPageAndRetryLoadsAgain() throws Exception {
        AffirmReceivingSuccessActivity activity = start("250101000099");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("网络请求失败"));
        assertTrue(shown, shown.contains("重新加载"));
        // The content scroll view stays GONE while the error page is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.rootScrollView).getVisibility());

        // the service now knows the order: retry shows the page
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/orders.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        // The data was parsed with OrderedField, so the copy keeps the key order of the sample
        // file.
        JSONObject page = data.getJSONObject("functions").getJSONObject("confirmReceiptPage");
        // Stores the generic answer under byOrderId for the unknown id, so the retry gets a page.
        page.getJSONObject("byOrderId").put("250101000099", page.get("answer"));
        File file = File.createTempFile("orders", ".json");
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrderService.DATA_PROPERTY, file.getPath());
        OrderService.reset();
        // setUp here only resets the service, so the finally block must clear the property even if
        // the click fails; otherwise later tests would read this copy.
        try {
            activity.findViewById(com.weltetia.common.R.id.jd_tip_button).performClick();
            idle();
        } finally {
            System.clearProperty(OrderService.DATA_PROPERTY);
            OrderService.reset();
            file.delete();
        }
        shown = Screen.text(activity);
        assertFalse(shown, shown.contains("网络请求失败"));
        assertTrue(shown, shown.contains("滚筒洗衣机 10 公斤"));
    }

    @Test
    public void backReturnsTheOrderId() {
        AffirmReceivingSuccessActivity activity = start("250101000003");
        // Back finishes the page with RESULT_OK and returns the orderId it was shown for.
        activity.findViewById(com.weltetia.common.R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("250101000003", shadowOf(activity).getResultIntent().getStringExtra("orderId"));
    }
}
