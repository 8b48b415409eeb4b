/*
 * Tests the two coupon sheets, CouponDialog and CouponViewDialog, shown over an order list page
 * against the sample data. Both are reached through getInstance, show once the service answers for
 * the order, and submit through PayUtils, whose static REQUESTS list records each pay request.
 * OrderData.use installs edits to the sample data for a test and is undone in tearDown. The
 * pickFromTheList helper walks both sheets through the same coupon list, tab switching and
 * unpicking checks.
 */
package com.jd.lib.ordercenter.couponview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.pay.PayUtils;
import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import orderservice.OrderService;

/**
 * Each test needs idle() after every action, because the sheets show and pay only when posted
 * service answers run.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {

    private MyOrderListActivity host;

    @Before
    public void setUp() {
        OrderService.reset();
        // REQUESTS is static, so it is cleared to make each test count its own pay requests from
        // zero.
        PayUtils.REQUESTS.clear();
        host = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // The first sheet's shared instance is dismissed and any data edit is dropped, so neither
        // reaches the next test; CouponViewDialog tests dismiss their own sheet with setDismiss.
        CouponDialog.dismissInstance();
        OrderData.use(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void couponSheetShowsTheCouponAndPaysTheAdjustedPrice() {
        Order order = new Order();
        order.orderId = "250101000001";
        order.price = "199.00";
        // A one-element array lets the anonymous listener record the call.
        final boolean[] paid = {false};
        CouponDialog dialog = CouponDialog.getInstance(host);
        dialog.loadCouponInfo(order, new MtaPackage.Builder().eventId("test").build(), new CouponDialog.OnPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                paid[0] = true;
            }
        });
        idle();
        assertTrue(dialog.isShowing());
        TextView coupon = dialog.findViewById(R.id.coupon_price);
        assertEquals("-¥10.00", coupon.getText().toString());

        dialog.findViewById(R.id.coupon_submit_order).performClick();
        idle();
        assertTrue(paid[0]);
        assertEquals(1, PayUtils.REQUESTS.size());
        assertEquals("250101000001", PayUtils.REQUESTS.get(0).optString("orderId"));
        // The paid price is 199.00 less the sample deposit of 20.00 and the 10.00 coupon, which
        // gives 169.00.
        assertEquals("169.00", PayUtils.REQUESTS.get(0).optString("orderPrice"));
    }

    @Test
    public void couponSheetLeftUnshownOnOnePageOpensOnTheNextPage() {
        Order unknown = new Order();
        unknown.orderId = "250109999999";
        // An order the data does not know leaves the sheet unshown, and no listener is given.
        CouponDialog.getInstance(host).loadCouponInfo(unknown, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        MyOrderListActivity next = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        idle();
        Order order = new Order();
        order.orderId = "250101000001";
        order.price = "199.00";
        CouponDialog dialog = CouponDialog.getInstance(next);
        dialog.loadCouponInfo(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        assertTrue(dialog.isShowing());
        // The shown sheet must sit on the newer page; its context wraps the activity passed to
        // getInstance.
        assertSame(next, ((ContextWrapper) dialog.getContext()).getBaseContext());
    }

    @Test
    public void aRefusedSubmitWarnsAndContinuePaysTheOriginalPrice() {
        Order order = new Order();
        order.orderId = "250101000005";
        order.price = "199.00";
        CouponDialog dialog = CouponDialog.getInstance(host);
        // This sample order is set up so that submitting its coupon is refused.
        dialog.loadCouponInfo(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        dialog.findViewById(R.id.coupon_submit_order).performClick();
        idle();
        JDDialog warning = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals("优惠券已失效，是否按原价继续支付？", warning.messageView.getText().toString());
        // After the refusal nothing is paid until the warning is answered.
        assertTrue(PayUtils.REQUESTS.isEmpty());
        // The negative button continues with payment, and the original 199.00 is sent instead of
        // the discounted price.
        warning.negButton.performClick();
        idle();
        assertEquals(1, PayUtils.REQUESTS.size());
        assertEquals("199.00", PayUtils.REQUESTS.get(0).optString("orderPrice"));
    }

    @Test
    public void secondCouponSheetSubmitsAndRefreshesTheOrder() {
        Order order = new Order();
        order.orderId = "250101000001";
        order.price = "199.00";
        // The second sheet writes the adjusted price into priceInfo, so it must not be null.
        order.priceInfo = new Order.PriceInfo();
        final boolean[] refreshed = {false};
        CouponViewDialog dialog = CouponViewDialog.getInstance(host);
        dialog.showCouponView(order, new MtaPackage.Builder().eventId("test").build(), new CouponViewDialog.ReCallBack() {
            @Override
            public void setRefresh() {
                refreshed[0] = true;
            }
        });
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("-¥10.00", ((TextView) dialog.findViewById(R.id.coupon_price)).getText().toString());
        dialog.findViewById(R.id.coupon_submit_order).performClick();
        idle();
        assertTrue(refreshed[0]);
        // 199.00 - 20.00 deposit - 10.00 coupon = 169.00, stored on the order passed in.
        assertEquals("169.00", order.priceInfo.price);
        // then the pay page of the order
        assertEquals(1, PayUtils.REQUESTS.size());
        assertTrue(PayUtils.REQUESTS.get(0).toString(), PayUtils.REQUESTS.get(0).optString("payUrl").endsWith("/pay"));
        // Nothing in tearDown closes this sheet, so the test dismisses it itself.
        dialog.setDismiss();
    }

    @Test
    public void secondSheetLeftUnshownOnOnePageOpensOnTheNextPage() {
        Order unknown = new Order();
        unknown.orderId = "250109999999";
        unknown.priceInfo = new Order.PriceInfo();
        CouponViewDialog.getInstance(host).showCouponView(unknown, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        MyOrderListActivity next = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        idle();
        Order order = new Order();
        order.orderId = "250101000001";
        order.priceInfo = new Order.PriceInfo();
        CouponViewDialog dialog = CouponViewDialog.getInstance(next);
        dialog.showCouponView(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        assertTrue(dialog.isShowing());
        assertSame(next, ((ContextWrapper) dialog.getContext()).getBaseContext());
        dialog.setDismiss();
    }

    @Test
    public void secondSheetRefusedSubmitWarnsAndContinueOpensThePayPage() {
        Order order = new Order();
        order.orderId = "250101000005";
        order.priceInfo = new Order.PriceInfo();
        CouponViewDialog dialog = CouponViewDialog.getInstance(host);
        dialog.showCouponView(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        dialog.findViewById(R.id.coupon_submit_order).performClick();
        idle();
        JDDialog warning = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals("优惠券已失效，是否按原价继续支付？", warning.messageView.getText().toString());
        warning.negButton.performClick();
        idle();
        assertEquals(1, PayUtils.REQUESTS.size());
        dialog.setDismiss();
    }

    @Test
    public void bothSheetsListTheCouponsAndUnpickingOneRaisesTheSum() {
        Order order = new Order();
        order.orderId = "250101000001";
        CouponDialog dialog = CouponDialog.getInstance(host);
        dialog.loadCouponInfo(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        pickFromTheList(dialog);
        // The first sheet is dismissed before the second is opened on the same page, so the screen
        // text checks see only one sheet.
        CouponDialog.dismissInstance();

        CouponViewDialog viewDialog = CouponViewDialog.getInstance(host);
        viewDialog.showCouponView(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        pickFromTheList(viewDialog);
        viewDialog.setDismiss();
    }

    /** Opens the coupon list of the second sheet for the sample order. */
    private CouponViewDialog openCouponList() {
        Order order = new Order();
        order.orderId = "250101000001";
        CouponViewDialog dialog = CouponViewDialog.getInstance(host);
        dialog.showCouponView(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        // Tapping the coupon row of the summary opens the coupon list.
        dialog.findViewById(R.id.coupon_view).performClick();
        idle();
        return dialog;
    }

    @Test
    public void anEmptyUnusableTabShowsNoDataInsteadOfTheUsableCoupons() {
        // The edit empties the unusable-coupon list of the answer keyed by the picked coupon id
        // C001.
        OrderData.use(data -> data.getJSONObject("functions").getJSONObject("getPresaleCouponList")
                .getJSONObject("byOrderId").getJSONObject("[\"C001\"]").getJSONObject("couponList")
                .put("notCanUsedCouponList", new JSONArray()));
        CouponViewDialog dialog = openCouponList();
        dialog.findViewById(R.id.select_coupon_no_canuse).performClick();
        idle();
        String shown = Screen.text(host);
        assertTrue(shown, shown.contains(host.getString(R.string.order_coupons_no_data)));
        // With that tab empty, the list and the confirm button are hidden and the no-data text
        // shows instead.
        assertFalse(dialog.findViewById(R.id.coupon_recyclerview_layout).isShown());
        assertFalse(dialog.findViewById(R.id.btn_comfirm).isShown());
        dialog.setDismiss();
    }

    @Test
    public void aRefusedListRefreshWithoutMessageEndsTheLoading() {
        // Only the answer keyed by an empty id list is changed, which is the one asked for when
        // the single picked coupon is unpicked; resultCode "2" refuses it and gives no message.
        OrderData.use(data -> data.getJSONObject("functions").getJSONObject("getPresaleCouponList")
                .getJSONObject("byOrderId").getJSONObject("[]").put("resultCode", "2"));
        CouponViewDialog dialog = openCouponList();
        RecyclerView list = dialog.findViewById(R.id.coupon_recyclerview_layout);
        // Tapping the first row unpicks the picked coupon and asks for the refused refresh.
        list.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_view).getVisibility());
        // Without a message from the service, a fixed network-error text is toasted and the
        // loading view is hidden.
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        dialog.setDismiss();
    }

    private void pickFromTheList(Dialog dialog) {
        String shown = Screen.text(host);
        // The summary shows 199.00 - 20.00 deposit = 179.00 due, one coupon picked for 10.00, and
        // 169.00 to pay.
        assertTrue(shown, shown.contains("商品金额\n199.00\n定金\n¥20.00\n运费\n¥0.00\n应付尾款\n¥179.00\n优惠券\n已选 1 张\n-¥10.00\n实付尾款\n¥169.00\n去支付"));
        dialog.findViewById(R.id.coupon_view).performClick();
        idle();
        shown = Screen.text(host);
        assertTrue(shown, shown.contains("可用优惠券(1)\n不可用优惠券(1)\n已选 1 张，可抵 10 元\n10\n满 100 可用\n满 100 减 10\n东券\n2026-12-31\n确定"));
        RecyclerView list = dialog.findViewById(R.id.coupon_recyclerview_layout);
        CheckBox check = list.getChildAt(0).findViewById(R.id.cb_coupon_select);
        // The usable coupon starts picked, so its checkbox is visible and checked.
        assertTrue(check.isShown() && check.isChecked());

        dialog.findViewById(R.id.select_coupon_no_canuse).performClick();
        idle();
        shown = Screen.text(host);
        assertTrue(shown, shown.contains("不可用优惠券(1)\n50\n满 500 可用\n满 500 减 50\n京券\n2026-12-31"));
        // Rows in the unusable tab have no visible checkbox, so they cannot be picked.
        assertFalse(list.getChildAt(0).findViewById(R.id.cb_coupon_select).isShown());

        dialog.findViewById(R.id.select_coupon_canuse).performClick();
        idle();
        // Tapping the picked row unpicks it and the heading changes to the none-picked text.
        list.getChildAt(0).performClick();
        idle();
        shown = Screen.text(host);
        assertTrue(shown, shown.contains("未选优惠券"));
        check = list.getChildAt(0).findViewById(R.id.cb_coupon_select);
        assertFalse(check.isChecked());
        dialog.findViewById(R.id.btn_comfirm).performClick();
        idle();
        assertFalse(dialog.findViewById(R.id.presale_coupon_view).isShown());
        // After confirming with no coupon the list closes and the sum rises back to 179.00, with
        // zero coupons picked.
        assertEquals("¥179.00", ((TextView) dialog.findViewById(R.id.order_money)).getText().toString());
        assertEquals("已选 0 张", ((TextView) dialog.findViewById(R.id.coupon_label)).getText().toString());
    }
}
