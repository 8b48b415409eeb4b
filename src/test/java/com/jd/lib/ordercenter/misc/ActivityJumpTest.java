/*
 * Checks the jumps in ActivityJumpUtil from a bare BaseActivity host by reading the next intent
 * that Robolectric recorded for it, without running the target. The modify-order entries pick one
 * of two activities by a boolean and pass the order id, the status and a pre-pay flag as extras.
 * The chat jump is tried with a valid vender, an invalid one and no network. The WeChat web view
 * jump goes through the WeChat SDK, so the test installs a package with the signature the SDK
 * reads and registers WeChatProvider under the SDK's authority to capture the query. The services
 * jump is followed by building the started page from its intent.
 */
package com.jd.lib.ordercenter.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.core.model.WareServiceUseInfos;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderModifyActivity;
import com.jd.lib.ordercenter.neworderdetail.OrderServicesActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The jumps of ActivityJumpUtil (modify page, WeChat web view, customer chat, order services). */
@RunWith(RobolectricTestRunner.class)
public class ActivityJumpTest {

    private BaseActivity host;

    @Before
    public void setUp() {
        // A fresh host per test, so getNextStartedActivity never returns an intent left over from
        // an earlier test.
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void modifyPageIsStartedWithTheOrder() {
        // true selects ModifyOrderActivity; the status 4 goes out as an int extra and is read back
        // with a default of 0.
        ActivityJumpUtil.startOrderModifyActivity(host, "250101000002", 4, true);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ModifyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000002", next.getStringExtra("orderId"));
        assertEquals(4, next.getIntExtra("orderStatus", 0));
    }

    @Test
    public void theOldModifyPageAndThePrePayEntry() {
        // false selects OrderModifyActivity instead, with the same order id extra.
        ActivityJumpUtil.startOrderModifyActivity(host, "250101000002", 4, false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250101000002", next.getStringExtra("orderId"));

        // This entry targets ModifyOrderActivity and carries the pre-pay flag as the string "1",
        // not as a boolean.
        ActivityJumpUtil.startModifyOrderActivity(host, "250101000001", 1, "1");
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(ModifyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isPrePay"));
    }

    /** Stands for the installed WeChat: records what the SDK asks of it. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the provider instance created by Robolectric received;
         * the values persist across tests in the same JVM until overwritten.
         */
        static Uri uri;
        static String[] args;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Keeps the uri and selection args of the last query; the returned null cursor means
            // the test checks only the request, not any answer.
            uri = u;
            args = selectionArgs;
            return null;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri u, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void weChatWebViewIsAskedToOpenTheUrl() throws Exception {
        // WeChat installed, signed as the SDK expects
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The signature constant is private to the SDK class, so reflection reads it; a package
        // signed with it passes the SDK's check.
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registers the package with Robolectric's package manager so the SDK finds WeChat
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Binds WeChatProvider to the authority the SDK queries, so its query method records the
        // request.
        Robolectric.buildContentProvider(WeChatProvider.class).create("com.tencent.mm.sdk.comm.provider");

        ActivityJumpUtil.openWeixinWebview("https://localhost/invoice/auth");
        assertEquals("/openWebview", WeChatProvider.uri.getPath());
        // The URL arrives encoded as the second selection arg; decoding it must give back exactly
        // the URL that was passed in.
        assertEquals("https://localhost/invoice/auth", Uri.decode(WeChatProvider.args[1]));
    }

    @Test
    public void chatOpensWithTheOrderAndVender() {
        Bundle extras = DDParameterBuilder.generateWithPin().addOrderID("250101000002").addVenderID("1000").getBundle();
        // The chat goes out as an implicit intent with action "deeplink.dongdong", carrying the
        // order and vender ids from the bundle as string extras.
        ActivityJumpUtil.jumpToDongDong(host, "1000", extras);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("deeplink.dongdong", next.getAction());
        assertEquals("250101000002", next.getStringExtra("orderId"));
        assertEquals("1000", next.getStringExtra("venderId"));
    }

    @Test
    public void noChatForAnUnknownVenderOrOffline() {
        Bundle extras = DDParameterBuilder.generateWithPin().addOrderID("250101000002").getBundle();
        // A vender id of "-1" starts nothing.
        ActivityJumpUtil.jumpToDongDong(host, "-1", extras);
        assertNull(shadowOf(host).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the jump also starts nothing, even with a valid vender id.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityJumpUtil.jumpToDongDong(host, "1000", extras);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void orderServicesPageShowsTheServiceOfTheWare() {
        WareServiceUseInfos infos = new WareServiceUseInfos();
        // This title is what must appear on the built page.
        infos.pageTitle = "送装服务";
        infos.imgUrls = new ArrayList<>(Arrays.asList("https://localhost/img/a.jpg"));
        ActivityJumpUtil.startOrderServices(host, infos);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderServicesActivity.class.getName(), next.getComponent().getClassName());

        // Builds the page from the recorded intent itself, so the infos must survive the trip
        // through the intent extras.
        OrderServicesActivity page = Robolectric.buildActivity(OrderServicesActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.text(page), Screen.text(page).contains("送装服务"));
    }
}
