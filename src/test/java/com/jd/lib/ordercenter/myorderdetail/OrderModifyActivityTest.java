package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPick;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderModifyActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.SelfPickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderservice.OrderService;

/** C5: the order edit page; C6: choosing a self-pick site. */
@RunWith(RobolectricTestRunner.class)
public class OrderModifyActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    @Test
    public void modifyPageShowsReceiverAddressAndDeliveryDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderModifyActivity.class);
        intent.putExtra("orderId", "250101000002");
        intent.putExtra("orderStatus", 1);
        OrderModifyActivity activity = Robolectric.buildActivity(OrderModifyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("王小明"));
        assertTrue(shown, shown.contains("中关村大街 1 号"));
        assertTrue(shown, shown.contains("2026-12-03"));
    }

    @Test
    public void choosingASiteReturnsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfPickActivity.class);
        intent.putExtra("orderId", "250101000002");
        intent.putExtra("provinceId", "1");
        intent.putExtra("cityId", "72");
        intent.putExtra("countyId", "2799");
        intent.putExtra("townId", "0");
        SelfPickActivity activity = Robolectric.buildActivity(SelfPickActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.text(activity).contains("中关村自提点"));
        RecyclerView list = activity.findViewById(R.id.self_pick_recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.self_pick_main_layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SelfPick site = (SelfPick) shadowOf(activity).getResultIntent().getSerializableExtra("sincesites");
        assertEquals(301, site.siteId);
    }
}
