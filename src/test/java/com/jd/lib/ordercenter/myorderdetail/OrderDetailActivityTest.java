/*
 * Drives the order detail page for fixture orders by id. start builds the activity and idles the
 * main looper so the detail answer is bound. The tests then press buttons, confirm JDDialogs, and
 * read Screen.text, started intents and result intents. Some tests change the fixture first
 * through OrderData.use, and others change the service directly with OrderService calls. findText
 * walks a view tree for an exact string, and webUrl reads the to parameter of a started web page.
 * Each fixture id gives the page a different order state and so a different set of buttons.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.CancelProgressActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.InstallTraceActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderDetailActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.utils.SerializableContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

/** The older order detail page, opened with an order id. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    @After
    public void setUp() {
        OrderData.use(null);
    }

    private static OrderDetailActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheOrderItsIdNames() {
        OrderDetailActivity activity = start("250101000001");
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("等待付款"));
        assertTrue(shown, shown.contains("250101000001"));
        assertTrue(shown, shown.contains("王小明"));
        assertTrue(shown, shown.contains("北京市 海淀区 中关村大街 1 号"));
        assertTrue(shown, shown.contains("您的订单已进入仓库，准备出库"));
        assertTrue(shown, shown.contains("电子普通发票"));
        assertTrue(shown, shown.contains("商品总额"));
        assertTrue(shown, shown.contains("¥199.00"));
        assertEquals(1, ((ListView) activity.findViewById(R.id.order_product_list)).getAdapter().getCount());
        Button first = activity.findViewById(R.id.order_button_0);
        Button second = activity.findViewById(R.id.order_button_1);
        assertEquals("取消订单", first.getText().toString());
        assertEquals("立即支付", second.getText().toString());
        // The third slot is INVISIBLE, not GONE, when this order has only two actions.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.order_button_2).getVisibility());
    }

    @Test
    public void anUnknownOrderIdShowsTheNoOrderDialogWhichClosesThePage() {
        // 999999999999 matches no order. The no-order message is looked up anywhere in the
        // dialog's view tree, not in a fixed view.
        OrderDetailActivity activity = start("999999999999");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String message = activity.getString(R.string.pg_show_message_no_order);
        TextView messageView = findText(dialog.getWindow().getDecorView(), message);
        assertNotNull("dialog should say " + message, messageView);
        ((JDDialog) dialog).posButton.performClick();
        // The positive button's click must close the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelButtonAsksForAReasonThenCancelsAndOpensTheCancelProgress() {
        OrderDetailActivity activity = start("250101000001");
        activity.findViewById(R.id.order_button_0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View content = dialog.getWindow().getDecorView();
        RecyclerView reasons = content.findViewById(R.id.order_cancel_recycle_view);
        Button confirm = content.findViewById(R.id.order_cancel_bottom_button);
        // The reason list in the cancel dialog is laid out by hand, exactly 1080 pixels wide and
        // at most 4000 high, so its rows are bound and findText can reach them.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, 4000);
        TextView reason = findText(reasons, "不想要了");
        assertNotNull(reason);
        ((View) reason.getParent()).performClick();
        // The click went to the reason's parent row, not its TextView; choosing a reason is what
        // enables the confirm button.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CancelProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000001", next.getStringExtra("orderId"));
        // Finishing by hand lets the result intent be read. need_update true and modified_type 3
        // are what the page returns after this cancel.
        activity.finish();
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("need_update", false));
        assertEquals(3, result.getIntExtra("modified_type", 0));
    }

    @Test
    public void pullToRefreshShowsTheOrderAsTheServiceNowHasIt() {
        OrderDetailActivity activity = start("250101000001");
        // The order is cancelled in the service directly, so only a refresh can bring the page up
        // to date.
        OrderService.getInstance().call("localhost", "cancelOrder", "{\"orderId\":\"250101000001\"}");
        PullToRefreshScrollView pull = activity.findViewById(R.id.order_detail_scrollView);
        long now = SystemClock.uptimeMillis();
        // A down at y 0, a move to y 600 and an up at 600 form a pull long enough to start a
        // refresh; all three events share one timestamp.
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 600, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 600, 0));
        idle();
        // After idling, the refresh has ended and the page shows the cancelled state, with rebuy
        // as its first button.
        assertFalse(pull.isRefreshing());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("已取消"));
        assertEquals("再次购买", ((Button) activity.findViewById(R.id.order_button_0)).getText().toString());
    }

    @Test
    public void confirmReceiptAsksFirstThenShowsTheCompletedOrder() {
        OrderDetailActivity activity = start("250101000002");
        Button confirm = activity.findViewById(R.id.order_button_0);
        assertEquals("确认收货", confirm.getText().toString());
        confirm.performClick();
        // Confirm receipt asks first, and the negative button confirms on this dialog.
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        dialog.negButton.performClick();
        idle();
        assertFalse(dialog.isShowing());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("已完成"));
        assertEquals("评价晒单", ((Button) activity.findViewById(R.id.order_button_0)).getText().toString());
    }

    @Test
    public void deleteRemovesTheOrderAndTellsTheListToDropIt() {
        // 250101000004 offers delete beside rebuy.
        OrderDetailActivity activity = start("250101000004");
        Button delete = activity.findViewById(R.id.order_button_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals("再次购买", ((Button) activity.findViewById(R.id.order_button_0)).getText().toString());
        delete.performClick();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        dialog.negButton.performClick();
        idle();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("250101000004", result.getStringExtra("orderId"));
        // The -1 default separates a missing extra from the 0 returned after this deletion.
        assertEquals(0, result.getIntExtra("modified_type", -1));
        // The service itself no longer finds the order, so the delete reached it and not only the
        // screen.
        assertTrue(OrderService.getInstance().call("localhost", "orderDetail", "{\"orderId\":\"250101000004\"}")
                .contains("order not found"));
    }

    @Test
    public void payAndAfterSaleOpenTheOrdersPayAndAfterSalePages() {
        OrderDetailActivity activity = start("250101000001");
        activity.findViewById(R.id.order_button_1).performClick();
        assertTrue(webUrl(activity).endsWith("/pay"));
        // A second activity is started for 250101000003, the order whose page offers after-sale.
        activity = start("250101000003");
        ((View) findText(activity.getWindow().getDecorView(), "申请售后")).performClick();
        assertTrue(webUrl(activity).endsWith("/aftersale"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next page
     * started and never the same one twice. urlParamMap is a SerializableContainer whose map holds
     * the target under to.
     */
    private static String webUrl(OrderDetailActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return ((SerializableContainer) next.getSerializableExtra("urlParamMap")).getMap().get("to");
    }

    @Test
    public void theFreightRowListsTheFreightItems() {
        // The freight row is reached through the parent of its label, which takes the click that
        // opens the freight sheet.
        OrderDetailActivity activity = start("250101000001");
        ((View) findText(activity.getWindow().getDecorView(), "运费").getParent()).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "运费说明"));
        for (String label : new String[] {"基础运费", "首重运费", "运费优惠"}) {
            TextView item = findText(dialog, label);
            // Each item must be shown and have a nonzero size, so a label that is in the tree but
            // hidden or collapsed fails.
            assertTrue(label, item.isShown() && item.getWidth() > 0 && item.getHeight() > 0);
        }
    }

    @Test
    public void everyBlockOfTheAnswerShows() {
        OrderDetailActivity activity = start("250101000002");
        String shown = Screen.text(activity);
        // Every block bound from this order's answer must show; the assertion message names the
        // missing string along with the whole text.
        for (String text : new String[] {"请工作日白天送货，到了先打电话", "联系商家客服", "实名认证", "去上传", "新年快乐，万事如意",
                "刻字：生日快乐", "定金¥100.00", "尾款¥3499.00", "退货运费险", "价格保护", "张师傅…", "给配送员送一份心意",
                "夺宝岛商品，由顺丰速运配送", "售后服务进度", "收货时间已修改为 12 月 20 日", "查看安装进度", "商品已出库",
                "您的订单已由配送员张师傅派送中", "查看发票", "添加到微信卡包", "说明"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertTrue(activity.findViewById(R.id.vip_plus_banner).isShown());
        assertTrue(activity.findViewById(R.id.ivOrderStatusDeliverHead).isShown());
        // a pre-sale order without a track shows its deposit/balance progress, or its pre-sale note
        shown = Screen.text(start("250101000003"));
        assertTrue(shown, shown.contains("尾款支付时间：2026-11-20 00:00\n至 2026-11-22 23:59"));
        shown = Screen.text(start("250101000005"));
        assertTrue(shown, shown.contains("预售订单，定金与尾款均已支付"));
    }

    @Test
    public void theEntriesOpenTheirPagesAndDialogsForThisOrder() throws Exception {
        // Replaces the fourth detail button of the second fixture order with a clickable refund
        // button with label id 1001. set throws if that list has fewer than four entries.
        OrderData.use(data -> data.getJSONArray("orders").getJSONObject(1).getJSONArray("detailButtons").set(3,
                JSON.parseObject("{\"showLabelId\": 1001, \"showLabel\": \"申请退款\", \"canClick\": true}")));
        OrderDetailActivity activity = start("250101000002");
        // Each entry is pressed in turn and its started intent is read at once, which keeps each
        // check on the intent that entry started.
        activity.findViewById(R.id.product_shopping_cart_enter).performClick();
        assertEquals("deeplink.shoppingCart", shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.order_detail_im_btn).performClick();
        Intent im = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.dongdong", im.getAction());
        assertEquals("250101000002", im.getStringExtra("orderId"));
        activity.findViewById(R.id.order_detail_id_card_upload).performClick();
        assertTrue(webUrl(activity).endsWith("/idcard/250101000002"));
        activity.findViewById(R.id.order_check_receipt).performClick();
        assertTrue(webUrl(activity).endsWith("/invoice/250101000002"));
        // The WeChat card entry shows a not-installed dialog instead of starting a page.
        activity.findViewById(R.id.order_add_to_wx_card).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, activity.getString(R.string.lib_order_center_wechat_not_installed)));
        activity.findViewById(R.id.company_transfer_explain).performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "公司转账一般 1-3 个工作日到账，到账后订单自动付款成功。"));
        activity.findViewById(R.id.install_trace_entrance).performClick();
        // The install trace intent is opened, so the new page's parameter shows it was given this
        // order and the OrderDetail source.
        InstallTraceActivity trace = (InstallTraceActivity) Screen.open(shadowOf(activity).getNextStartedActivity());
        assertEquals("250101000002_OrderDetail", trace.getPageParam());
        ((View) findText(activity.getWindow().getDecorView(), "申请退款")).performClick();
        // The refund button added by the hook opens the refund page for the same order.
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyForRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("250101000002", refund.getStringExtra("orderId"));
    }

    @Test
    public void anUrgeOnAShippedOrderOffersTheLogistics() {
        // isCanReminder 3: the order is already on its way
        OrderData.use(data -> data.getJSONObject("functions").getJSONObject("newOrderMessage").getJSONObject("byOrderId")
                .put("250101000002", JSON.parseObject("{\"code\": \"0\", \"isCanReminder\": 3, "
                        + "\"originReminderFlag\": 1, \"message\": \"订单已在配送途中\"}")));
        // With isCanReminder 3, the urge dialog carries the answer's message and offers the
        // logistics page on its negative button.
        OrderDetailActivity activity = start("250101000002");
        ((View) findText(activity.getWindow().getDecorView(), "催单")).performClick();
        idle();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("订单已在配送途中", dialog.messageView.getText().toString());
        assertEquals(activity.getString(R.string.lib_order_center_check_logistics), dialog.negButton.getText().toString());
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. The first match in child
     * order wins, and null means none. Callers that cast or dereference the result turn a miss
     * into an exception.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
