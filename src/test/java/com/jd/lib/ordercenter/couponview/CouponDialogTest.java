package com.jd.lib.ordercenter.couponview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.pay.PayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {

    private MyOrderListActivity host;

    @Before
    public void setUp() {
        OrderService.reset();
        PayUtils.REQUESTS.clear();
        host = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        CouponDialog.dismissInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void couponSheetShowsTheCouponAndPaysTheAdjustedPrice() {
        Order order = new Order();
        order.orderId = "250101000001";
        order.price = "199.00";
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
        assertEquals("169.00", PayUtils.REQUESTS.get(0).optString("orderPrice"));
    }

    @Test
    public void aRefusedSubmitWarnsAndContinuePaysTheOriginalPrice() {
        Order order = new Order();
        order.orderId = "250101000005";
        order.price = "199.00";
        CouponDialog dialog = CouponDialog.getInstance(host);
        dialog.loadCouponInfo(order, new MtaPackage.Builder().eventId("test").build(), null);
        idle();
        dialog.findViewById(R.id.coupon_submit_order).performClick();
        idle();
        JDDialog warning = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals("优惠券已失效，是否按原价继续支付？", warning.messageView.getText().toString());
        assertTrue(PayUtils.REQUESTS.isEmpty());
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
        assertEquals("169.00", order.priceInfo.price);
        // then the pay page of the order
        assertEquals(1, PayUtils.REQUESTS.size());
        assertTrue(PayUtils.REQUESTS.get(0).toString(), PayUtils.REQUESTS.get(0).optString("payUrl").endsWith("/pay"));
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
}
