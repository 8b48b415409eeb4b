/*
 * Runs the order actions shared by the list and detail pages from a MyOrderListActivity host and
 * checks what they visibly cause: dialogs, toasts, EventBus events, pay requests and popups. setUp
 * resets OrderService, builds the host and registers Events on the default EventBus; tearDown
 * unregisters it and clears any data override set through OrderData.use. Events registered on the
 * default bus must be unregistered, or a later test's events would land in this list too. Pay
 * calls are checked through PayUtils.REQUESTS, which is static and is cleared first.
 */
package com.jd.lib.ordercenter.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.OrderCenterHelper;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.jd.lib.ordercenter.mygoodsorderlist.common.MyOrderEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.ui.OrderCenterNoticeView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.pay.PayUtils;
import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import orderservice.OrderService;

/** The order actions that list and detail pages call (confirm receipt, delete, pay, notice, "more" popup, picture dialog), from a plain host page. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    /**
     * Subscriber in EventBus's onEvent style; it records the type of each MyOrderEvent in order of
     * arrival.
     */
    public static class Events {
        public final List<String> types = new ArrayList<>();

        public void onEvent(MyOrderEvent event) {
            types.add(event.getType());
        }
    }

    private MyOrderListActivity host;
    private final Events events = new Events();

    @Before
    public void setUp() {
        OrderService.reset();
        host = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        idle();
        // Registered only after the host is built and idled, so events from the host's own start
        // are not recorded.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Removes the data override so a test that changed a reply does not affect the next one.
        OrderData.use(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Order order(String id) {
        Order order = new Order();
        // Only the id and price are set; the price "25.80" is what the pay test expects to see
        // forwarded.
        order.orderId = id;
        order.price = "25.80";
        return order;
    }

    private static MtaPackage mta() {
        return new MtaPackage.Builder().eventId("test").build();
    }

    @Test
    public void aGuideWhoseTimeIsUpShowsItsEndText() {
        // The override puts an operateGuideFloor on the first order with remainTime "0", so the
        // countdown is already over and the list must show timeOutText in place of the text
        // containing ${time}.
        OrderData.use(data -> data.getJSONArray("orders").getJSONObject(0).put("operateGuideFloor", JSON.parseObject(
                "{\"text\":\"请在${time}内完成支付，超时订单将自动取消\",\"boldText\":\"超时订单\","
                        + "\"remainTime\":\"0\",\"timeOutText\":\"订单已超时\"}")));
        // A new list page is built so that it loads with the override; the setUp host loaded
        // before the override was set.
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        idle();
        String shown = Screen.text(list);
        assertTrue(shown, shown.contains("订单已超时"));
    }

    @Test
    public void confirmReceiptFromListAndSearchNotifiesTheList() {
        // Passes "orderSearch" as the source; after the dialog is confirmed and the reply arrives,
        // the list receives a "confirm_on_end" event.
        OrderCenterHelper.doConfirmTakeGoods(host, "250101000002", 22, mta(), "orderSearch");
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        idle();
        assertTrue(events.types.toString(), events.types.contains("confirm_on_end"));
    }

    @Test
    public void deleteDialogDeletesThenRunsTheCallback() {
        final boolean[] removed = {false};
        OrderActionUtil.showDeleteOrderDialog(host, order("250101000004"), new Runnable() {
            @Override
            public void run() {
                removed[0] = true;
            }
        }, mta(), mta());
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        // negButton confirms the delete; the callback runs after the delete reply and the dialog
        // is dismissed.
        dialog.negButton.performClick();
        idle();
        assertTrue(removed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteByHelperRunsTheCallbackAndCancelDoesNothing() {
        final int[] runs = {0};
        Runnable cb = new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        };
        OrderCenterHelper.deleteOrder(host, order("250101000005"), cb, mta(), mta());
        ((JDDialog) ShadowDialog.getLatestDialog()).posButton.performClick();
        // posButton leaves the order in place and the callback count stays 0; the second dialog's
        // negButton then confirms and runs it exactly once.
        idle();
        assertEquals(0, runs[0]);
        OrderCenterHelper.deleteOrder(host, order("250101000005"), cb, mta(), mta());
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void payOrderGoesToTheCashierWithOrderAndPrice() {
        PayUtils.REQUESTS.clear();
        OrderActionUtil.payOrder(host, order("250101000001"), mta());
        idle();
        assertEquals(1, PayUtils.REQUESTS.size());
        assertEquals("250101000001", PayUtils.REQUESTS.get(0).optString("orderId"));
        // The price is forwarded to the cashier as given in order.price, with no reformatting.
        assertEquals("25.80", PayUtils.REQUESTS.get(0).optString("orderPrice"));
    }

    @Test
    public void noticeBarShowsTheNotification() {
        OrderCenterNoticeView notice = new OrderCenterNoticeView(host);
        // Attached to the host's content with full width (-1) and wrap-content height (-2), so
        // that show has a laid-out view to make visible.
        host.addContentView(notice, new android.view.ViewGroup.LayoutParams(-1, -2));
        // The message comes from the service for this order id and status 4.
        notice.show("250101000002", 4);
        idle();
        TextView content = notice.findViewById(R.id.order_notify_message_content);
        assertEquals("受天气影响，部分地区配送可能延迟，请耐心等待。", content.getText().toString());
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void goToPayOpensThePayUrlOfTheOrder() {
        PayUtils.REQUESTS.clear();
        // goToPay takes only the order id, so the pay URL comes from the service reply; only its
        // "/pay" ending is checked.
        OrderCenterHelper.goToPay(host, "250101000001", mta());
        idle();
        assertEquals(1, PayUtils.REQUESTS.size());
        assertTrue(PayUtils.REQUESTS.get(0).toString(), PayUtils.REQUESTS.get(0).optString("payUrl").endsWith("/pay"));
    }

    @Test
    public void morePopupListsTheButtonsPastTheShownOnes() {
        List<com.jd.lib.ordercenter.core.model.OrderButtonEntity> buttons = new ArrayList<>();
        // Three buttons; with one already shown on the page, the popup must list the other two.
        for (String label : new String[]{"确认收货", "查看物流", "催单"}) {
            com.jd.lib.ordercenter.core.model.OrderButtonEntity b = new com.jd.lib.ordercenter.core.model.OrderButtonEntity();
            b.showLabel = label;
            buttons.add(b);
        }
        TextView more = new TextView(host);
        host.addContentView(more, new android.view.ViewGroup.LayoutParams(-2, -2));
        final List<String> clicked = new ArrayList<>();
        // 1 is the count of buttons already shown, so the popup starts from the second button.
        com.jd.lib.ordercenter.utils.PopWindowUtil.initMoreBtnClickPopWindow(host, more, buttons, 1,
                new com.jd.lib.ordercenter.utils.PopWindowUtil.MoreBtnClickListener() {
                    @Override
                    public void onClick(View view, com.jd.lib.ordercenter.core.model.OrderButtonEntity entity) {
                        clicked.add(entity.showLabel);
                    }
                });
        android.view.ViewGroup layout = com.jd.lib.ordercenter.utils.PopWindowUtil.getMorePopWindow().getContentView().findViewById(R.id.lib_order_pop_btn_layout);
        // The two remaining labels sit at children 0 and 2; child 1 lies between them and is not
        // checked.
        assertEquals("查看物流", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("催单", ((TextView) layout.getChildAt(2)).getText().toString());
        android.widget.PopupWindow popup = com.jd.lib.ordercenter.utils.PopWindowUtil.getMorePopWindow();
        assertTrue(popup.isShowing());
        // Clicking a popup item hands that item's own entity to the listener.
        layout.getChildAt(2).performClick();
        assertEquals("[催单]", clicked.toString());
        // The popup is held statically by PopWindowUtil, so it is destroyed here to keep it from
        // outliving the test.
        com.jd.lib.ordercenter.utils.PopWindowUtil.destroyPopupWindow();
        assertFalse(popup.isShowing());
    }

    @Test
    public void bigPictureDialogShowsTheImageAsWideAsTheScreen() {
        com.jd.lib.ordercenter.utils.OrderDialogUtils.showBigPicDialog(host, "http://localhost/img/car.jpg");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        com.facebook.drawee.view.SimpleDraweeView picture = dialog.findViewById(R.id.order_detail_delivery_big_bg_icon);
        // The drawee's controller text must name the URL passed in, showing the picture was loaded
        // from it.
        assertTrue(String.valueOf(picture.getController()), String.valueOf(picture.getController()).contains("http://localhost/img/car.jpg"));
        int width = com.weltetia.common.DpiUtil.getWidth(host);
        // The window is square: both width and height equal the screen width reported by DpiUtil.
        assertEquals(width, dialog.getWindow().getAttributes().width);
        assertEquals(width, dialog.getWindow().getAttributes().height);
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
