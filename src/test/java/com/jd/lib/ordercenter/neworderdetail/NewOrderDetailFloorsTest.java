/*
 * Tests what the floors of the order detail page show and where their taps lead, using sample
 * orders from the stubbed order service; PLATFORM is an order whose page is built from myOrderInfo
 * platform floors. clickFloor starts a page, taps a text, waits out the floors' click guard and
 * returns the started intent, while startAtTheEnd scrolls so the last floors are laid out before
 * they are touched. Tests that need altered data hand a change to OrderData.use before starting
 * the page, and tearDown passes null so the change does not reach later tests. platformAnswer and
 * platformFloorData locate the parts of the data such a change edits.
 */
package com.jd.lib.ordercenter.neworderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.logisticstrack.LogisticsTrackActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.CancelProgressActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.InstallTraceActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderModifyActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.OrderData;
import com.weltetia.jdsdk.utils.SerializableContainer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

/** The actions of the new order detail page's floors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewOrderDetailFloorsTest {

    // 平台楼层（myOrderInfo）的订单：地址、地图、自提码、发票、价格
    private static final String PLATFORM = "250101000061";

    /**
     * Set by each test or helper; clickFloor and startAtTheEnd leave the started page here for the
     * test's later checks.
     */
    private NewOrderDetailActivity activity;

    @Before
    public void setUp() {
        // Resets the order service so each test starts from the same service state.
        OrderService.reset();
    }

    @After
    public void tearDown() {
        // Clears any data change a test installed through OrderData.use.
        OrderData.use(null);
    }

    /** The platform answer (myOrderInfo) of PLATFORM in the data. */
    private static JSONObject platformAnswer(JSONObject data) {
        // Follows functions, myOrderInfo, byOrderId and PLATFORM in turn; a missing key anywhere
        // on that path gives null and the next call throws.
        return data.getJSONObject("functions").getJSONObject("myOrderInfo").getJSONObject("byOrderId").getJSONObject(PLATFORM);
    }

    /** The data of PLATFORM's platform floor with the given mId. */
    private static JSONObject platformFloorData(JSONObject data, String mId) {
        JSONArray floors = platformAnswer(data).getJSONArray("floors");
        // Linear search that returns the first floor whose mId matches; mId is the receiver of
        // equals, so a floor without mId simply does not match.
        for (int i = 0; i < floors.size(); i++) {
            if (mId.equals(floors.getJSONObject(i).getString("mId"))) {
                return floors.getJSONObject(i).getJSONObject("data");
            }
        }
        // No floor with that mId means the test asked for the wrong one, and the mId is reported.
        throw new IllegalArgumentException(mId);
    }

    private Intent clickFloor(String orderId, String text) {
        activity = NewOrderDetailActivityTest.start(orderId);
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), text);
        // the floors' click guard opens again after 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(Screen.text(activity), next);
        return next;
    }

    /** Starts the page and scrolls its floor list to the last floor. */
    private void startAtTheEnd(String orderId) {
        activity = NewOrderDetailActivityTest.start(orderId);
        // Scrolling to the last position lays out the end floors that are off screen at first, so
        // the banner and contact lookups of later tests can reach them.
        activity.recyclerView.scrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1);
        // Runs the layout the scroll requested.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expandShowsTheFoldedOrderInfoAndCollapseFoldsItAgain() {
        activity = NewOrderDetailActivityTest.start("250101000003");
        // The order info starts folded, so a name from it is absent from the page text.
        String shown = Screen.text(activity);
        assertFalse(shown, shown.contains("王小明"));
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "展开订单信息");
        shown = Screen.text(activity);
        // After expanding, the name shows and the toggle label switches to the collapse text.
        assertTrue(shown, shown.contains("王小明") && shown.contains("收起订单信息") && !shown.contains("展开订单信息"));
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "收起订单信息");
        shown = Screen.text(activity);
        assertTrue(shown, !shown.contains("王小明") && shown.contains("展开订单信息"));
    }

    @Test
    public void theLogisticsFloorOpensTheTrace() throws Exception {
        Intent next = clickFloor("250101000005", "您的订单已由本人签收");
        assertEquals("deeplink.logistics", next.getAction());
        LogisticsTrackActivity page = (LogisticsTrackActivity) Screen.open(next);
        // The page param joins the order id and the source suffix: 250101000005 becomes
        // 250101000005_OrderDetailNew.
        assertEquals("250101000005_OrderDetailNew", page.getPageParam());
        // Screen.open starts the target page from the intent; its text has the order number label
        // and value on separate lines.
        assertTrue(Screen.text(page), Screen.text(page).contains("订单编号\n250101000005"));
    }

    @Test
    public void theInstallFloorOpensTheInstallTrace() throws Exception {
        InstallTraceActivity page = (InstallTraceActivity) Screen.open(clickFloor("250101000005", "已预约上门安装 待安装"));
        assertEquals("250101000005_OrderDetailNew", page.getPageParam());
        assertTrue(Screen.text(page), Screen.text(page).contains("智能手表 运动版"));
    }

    @Test
    public void theCancelProgressFloorOpensTheCancelProgress() throws Exception {
        CancelProgressActivity page = (CancelProgressActivity) Screen.open(clickFloor("250101000004", "取消进度 退款成功"));
        assertEquals("250101000004_OrderDetailNew", page.getPageParam());
        assertTrue(Screen.text(page), Screen.text(page).contains("250101000004"));
    }

    @Test
    public void theShopFloorOpensTheShop() {
        Intent next = clickFloor("250101000001", "声学数码自营店");
        // The shop is passed as one JSON string carrying both venderId and shopId.
        assertEquals("{\"venderId\":10001,\"shopId\":10001}", next.getStringExtra("brand.json"));
    }

    @Test
    public void theShopPhoneIsDialledAfterAsking() {
        activity = NewOrderDetailActivityTest.start("250101000001");
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "联系商家");
        // The dial intent starts only after the confirm button of the asking dialog.
        NewOrderDetailButtonsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(com.jd.lib.ordercenter.R.string.order_contact_sure));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:4006065500", next.getDataString());
    }

    @Test
    public void theShopMailWithoutAMailAppShowsTheAddress() {
        activity = NewOrderDetailActivityTest.start("250101000001");
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "发邮件");
        // With no mail app to take the intent, the dialog shows the email_failed text formatted
        // with the shop's address.
        assertNotNull(NewOrderDetailActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(com.jd.lib.ordercenter.core.R.string.email_failed, "shop@example.com")));
    }

    @Test
    public void aWareOpensItsProductPage() {
        Intent next = clickFloor("250101000001", "降噪蓝牙耳机 黑色");
        // The sku is read as a long extra; the default 0 would fail the check if it were absent or
        // of another type.
        assertEquals(100001L, next.getLongExtra("skuId", 0));
    }

    @Test
    public void theCourierVideoFloorAsksOffWifiThenPlaysTheVideo() {
        activity = NewOrderDetailActivityTest.start("250101000005");
        // The video floor is found by its duration label.
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "00:15");
        // Confirming the dialog shown before playback starts the player with the order's video URL
        // in its extras.
        NewOrderDetailButtonsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续播放");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(Screen.text(activity), next);
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("/video/250101000005.mp4"));
    }

    @Test
    public void theGroupBuyFloorOpensTheGroupBuyPage() {
        activity = NewOrderDetailActivityTest.start("250101000001");
        // the member's photo and the invite picture of a group still forming
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.group_jion_photo)).getChildCount());
        Intent next = clickFloor("250101000001", "邀请好友参团");
        // The web URL sits under the to key of the map wrapped in a SerializableContainer extra.
        String url = ((SerializableContainer) next.getSerializableExtra("urlParamMap")).getMap().get("to");
        assertTrue(url, url.endsWith("/group/250101000001"));
    }

    @Test
    public void theDynamicLogisticsFloorOpensTheTraceThroughThePage() {
        Intent next = clickFloor("250101000003", "包裹已由快递员签收");
        assertEquals("deeplink.logistics", next.getAction());
        assertEquals("250101000003", next.getStringExtra("orderId"));
    }

    @Test
    public void thePlatformFloorsReachThePageInTheirOrder() {
        String shown = Screen.text(NewOrderDetailActivityTest.start(PLATFORM));
        // indexOf gives -1 for absent text, so status >= 0 also fails the check when the status is
        // missing, and the chain after it fixes the order of the rest.
        int status = shown.indexOf("等待自提");
        int address = shown.indexOf("李晓雨");
        int invoice = shown.indexOf("查看发票");
        int price = shown.indexOf("商品总额");
        // floors that no legacy floor takes in keep their own order after the merged ones
        assertTrue(shown, status >= 0 && status < address && address < invoice && invoice < price);
        assertTrue(shown, shown.contains("上海市浦东新区世纪大道 100 号"));
    }

    @Test
    public void theAddressFloorOpensTheAddressChange() {
        Intent next = clickFloor(PLATFORM, "修改收货地址");
        assertEquals(OrderModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PLATFORM, next.getStringExtra("orderId"));
    }

    @Test
    public void aTapOnTheMapOpensTheLogisticsPath() {
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        // The map floor's first child receives the touches.
        View map = ((ViewGroup) activity.findViewById(R.id.order_detail_map)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.logisticsPath", next.getAction());
        assertEquals(PLATFORM, next.getStringExtra("orderId"));
    }

    @Test
    public void theMapDrawsThePacketMarkerWithItsArrivalText() {
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        ViewGroup map = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.order_detail_map)).getChildAt(0);
        View marker = map.findViewById(R.id.packet_text_layout);
        assertNotNull(marker);
        // The marker holds only the time, while the page text shows it between the lines before
        // and after it.
        assertEquals("15分钟", ((TextView) marker.findViewById(R.id.packet_text_mid)).getText().toString());
        assertTrue(Screen.text(activity).contains("预计\n15分钟\n后送达"));
    }

    @Test
    public void thePickupCodeFloorShowsTheCardNumberAsQrCode() throws Exception {
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.order_pickup_code)).getDrawable()).getBitmap();
        // Copies the code image's ARGB pixels into one array, row by row, as the ZXing luminance
        // source expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image is the code alone, so it is decoded without
        // searching a larger picture; the text must equal the pickup floor's card number.
        assertEquals("88420061", new QRCodeReader().decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.lib_order_pickup_code_tip))
                && shown.contains(activity.getString(R.string.lib_order_need_seller_reverse))
                && shown.contains(activity.getString(R.string.lib_order_pickup_finished)));
    }

    @Test
    public void theInvoiceFloorOpensTheInvoice() {
        Intent next = clickFloor(PLATFORM, "查看发票");
        String url = ((SerializableContainer) next.getSerializableExtra("urlParamMap")).getMap().get("to");
        assertTrue(url, url.endsWith("/invoice/250101000061"));
    }

    @Test
    public void addingTheInvoiceToWeChatWithoutWeChatSaysSo() {
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "添加到微信卡包");
        assertNotNull(NewOrderDetailActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.lib_order_center_wechat_not_installed)));
    }

    @Test
    public void theFreightRowShowsTheFreightPopup() {
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "运费");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(NewOrderDetailActivityTest.withText(dialog, "运费说明"));
        // Each fee row must be laid out with a non-zero size, not just be present in the dialog's
        // view tree.
        for (String label : new String[] {"基础运费", "运费优惠"}) {
            View item = NewOrderDetailActivityTest.withText(dialog, label);
            assertTrue(label, item.isShown() && item.getWidth() > 0 && item.getHeight() > 0);
        }
    }

    @Test
    public void theBannerOpensItsPage() {
        startAtTheEnd(PLATFORM);
        // The banner is reachable only because startAtTheEnd laid out the last floor.
        activity.findViewById(R.id.dynamic_banner_bg).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("deeplink.web", next.getAction());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/activity/61"));
    }

    @Test
    public void aWareServiceEntryOpensItsImages() {
        Intent next = clickFloor(PLATFORM, "安装说明");
        assertEquals(OrderServicesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("安装说明", next.getStringExtra("service_page_title_key"));
        // The service entry's image URLs are passed as a list extra, two for this sample.
        assertEquals(2, next.getStringArrayListExtra("service_image_key").size());
    }

    @Test
    public void theWareServiceButtonFoldsAndUnfoldsTheWaresServices() {
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "商品服务");
        // The first tap only folds the services: no page starts and the entry disappears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Screen.text(activity), Screen.text(activity).contains("安装说明"));
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "商品服务");
        assertTrue(Screen.text(activity), Screen.text(activity).contains("安装说明"));
    }

    @Test
    public void theImContactOpensDongDongWithTheOrderShopAndWare() {
        startAtTheEnd(PLATFORM);
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "联系客服");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(Screen.text(activity), next);
        assertEquals("deeplink.dongdong", next.getAction());
        assertEquals(PLATFORM, next.getStringExtra("orderId"));
        assertEquals("10061", next.getStringExtra("venderId"));
        assertEquals("100061", next.getStringExtra("skuId"));
    }

    @Test
    public void anOrderTypeThatIsNoNumberStillShowsTheFloors() {
        // Makes orderType a non-numeric string in PLATFORM's others before the page loads; the
        // floors must still render.
        OrderData.use(data -> platformAnswer(data).getJSONObject("others").put("orderType", "SOP"));
        String shown = Screen.text(NewOrderDetailActivityTest.start(PLATFORM));
        assertTrue(shown, shown.contains("等待自提") && shown.contains("查看发票"));
    }

    @Test
    public void theInvoiceLinesShowOffline() {
        OrderData.use(data -> platformFloorData(data, "invoiceInfo").put("invoiceFloors", JSON.parseArray("[\"发票抬头：个人\"]")));
        // Removing the active network makes the device offline while the page loads.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String shown = Screen.text(NewOrderDetailActivityTest.start(PLATFORM));
        // The added line shows its label and value split across two lines at the colon.
        assertTrue(shown, shown.contains("发票抬头：\n个人"));
    }

    @Test
    public void aPickupCodeFloorWithoutCardNumberShowsNoCode() {
        // Without cardNum the pickup image view's drawable holds no bitmap.
        OrderData.use(data -> platformFloorData(data, "wareCarryPic").remove("cardNum"));
        activity = NewOrderDetailActivityTest.start(PLATFORM);
        assertNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.order_pickup_code)).getDrawable()).getBitmap());
    }
}
