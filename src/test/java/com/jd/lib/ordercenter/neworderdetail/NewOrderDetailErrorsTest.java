/*
 * Checks what the page shows when the stubbed order service refuses or fails a call. answers()
 * rewrites the sample data so that one function returns a given answer, writes the result to a
 * temporary file and points the service at that file through a system property. tearDown clears
 * the property and resets the service so later tests read the sample data again. Each test then
 * starts a page for one order and drives its buttons and dialogs with the click helper of
 * NewOrderDetailButtonsTest.
 */
package com.jd.lib.ordercenter.neworderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jd.lib.ordercenter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import orderservice.OrderService;

/** B2 refusals and failures: what the page shows when the order service says no or fails. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewOrderDetailErrorsTest {

    @After
    public void tearDown() {
        // Order matters: the property is cleared before the reset so the reset service no longer
        // sees the temporary copy.
        System.clearProperty(OrderService.DATA_PROPERTY);
        OrderService.reset();
    }

    /** Uses a copy of the sample data in which functionId answers the given document. */
    private static void answers(String functionId, String answer) throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/orders.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        // Replaces the whole answer of that function; a functionId absent from the data makes
        // getJSONObject return null and this line throw.
        data.getJSONObject("functions").getJSONObject(functionId).put("answer", JSON.parseObject(answer));
        File copy = File.createTempFile("orders", ".json");
        // The copy is deleted when the JVM exits, not at the end of the test.
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrderService.DATA_PROPERTY, copy.getPath());
        // Reset after the property is set so the service reads the copy.
        OrderService.reset();
    }

    @Test
    public void aCustomsOrderThatMayNotBeCancelledSaysWhy() throws Exception {
        answers("queryCustomsInfo", "{\"code\":\"0\",\"isCancel\":false,\"interceptFlag\":1,\"message\":\"订单已清关，不能取消\"}");
        NewOrderDetailActivity activity = NewOrderDetailActivityTest.start("250101000001");
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "取消订单");
        // The dialog shows the refusal message taken from the answer itself.
        assertNotNull(NewOrderDetailActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单已清关，不能取消"));
    }

    @Test
    public void aFailedStockQueryOfShipNowSaysSo() throws Exception {
        answers("getStockRotationWareList", "{\"code\":\"3\",\"errorMsg\":\"busy\"}");
        NewOrderDetailActivity activity = NewOrderDetailActivityTest.start("250101000005");
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "立即送货");
        assertEquals(activity.getString(R.string.order_detail_in_stock_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDeleteSaysSoAndKeepsThePage() throws Exception {
        answers("delHistoryOrder", "{\"code\":\"3\",\"errorMsg\":\"busy\"}");
        NewOrderDetailActivity activity = NewOrderDetailActivityTest.start("250101000004");
        NewOrderDetailButtonsTest.click(activity.getWindow().getDecorView(), "删除订单");
        NewOrderDetailButtonsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.lib_oc_delete));
        assertEquals(activity.getString(R.string.order_list_message_delete_failed), ShadowToast.getTextOfLatestToast());
        // A failed delete leaves the page open.
        assertEquals(false, activity.isFinishing());
    }
}
