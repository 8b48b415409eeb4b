/*
 * Checks adding to the cart and the cart badge in three ways: through the order detail's
 * add-to-cart, through OrderActionUtil.addSkuToCart with a cart limit set as a system property,
 * and through the badge formatting on its own. The detail test advances the looper clock by a
 * second, so delayed work such as the image flight ends before the badge is read.
 */
package com.jd.lib.ordercenter.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailActivity;
import com.weltetia.common.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import orderservice.OrderService;

/** Add to cart, the flying image and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    @Test
    public void buyAgainOnTheDetailAddsTheWareAndTheBadgeShowsTheCartCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class);
        intent.putExtra("orderId", "250101000003");
        // The order detail is built from the reset data, so its badge starts invisible before
        // anything is added.
        NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = activity.findViewById(R.id.product_shopping_cart_count);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // the ware floor's add-to-cart button: stock check, add, then the image flies to the cart
        activity.addCartClick(100002L, "http://localhost/img/100002.jpg", new ImageView(activity));
        // idleFor runs both posted and delayed tasks due within one second, which plain idle would
        // leave waiting; after the add the badge shows a count of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aFullCartSaysSoAndReportsNoCount() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A one-element array lets the anonymous callback store a result that the test can read
        // afterwards.
        final String[] count = {null};
        // A limit of 0 makes any add count as a full cart; the finally clears it so later tests
        // run without the limit.
        System.setProperty("ordercenter.cart.max", "0");
        try {
            OrderActionUtil.addSkuToCart("100002", host, new CartCountCallback() {
                @Override
                public void onResult(String value) {
                    count[0] = value;
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("ordercenter.cart.max");
        }
        assertEquals("购物车已满", ShadowToast.getTextOfLatestToast());
        // On a full cart only the toast is shown and the callback is never called, so count stays
        // null.
        assertNull(count[0]);
    }

    @Test
    public void badgeShowsAtMost99PlusAndHidesWhenEmpty() {
        TextView badge = new TextView(RuntimeEnvironment.getApplication());
        // Counts above 99 are shown as "99+", as here with 150; a count of 0 hides the badge as
        // INVISIBLE rather than GONE.
        OrderActionUtil.setBadgeCount(badge, 150);
        assertEquals("99+", badge.getText().toString());
        OrderActionUtil.setBadgeCount(badge, 0);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
