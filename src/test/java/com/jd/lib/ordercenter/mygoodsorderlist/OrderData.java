/*
 * Points the order service at its data: use(null) clears OrderService.DATA_PROPERTY, while
 * use(edit) reads stubs/data/orders.json, lets the edit change the parsed tree, writes it to a
 * temporary file and names that file in the property. answer is the lookup edits use to reach one
 * function's answer object. Tests call use before starting a screen, or mid-test to change what
 * the next request gets.
 */
package com.jd.lib.ordercenter.mygoodsorderlist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import orderservice.OrderService;

/** The sample data of the order-service stand-in, as it is or with one function's answer changed. */
public final class OrderData {

    private OrderData() {
    }

    /** Changes applied to a copy of the sample data; null = the sample data itself. */
    public interface Edit {
        void apply(JSONObject data);
    }

    public static void use(Edit edit) {
        // Cleared before anything else, so use(null) and an edit that throws both leave no earlier
        // copy named.
        System.clearProperty(OrderService.DATA_PROPERTY);
        if (edit != null) {
            try {
                String text = new String(Files.readAllBytes(new File("stubs/data/orders.json").toPath()),
                        StandardCharsets.UTF_8);
                // OrderedField keeps the keys in file order, so the written copy differs from the
                // sample only where the edit changed it.
                JSONObject data = JSON.parseObject(text, Feature.OrderedField);
                edit.apply(data);
                File copy = File.createTempFile("orders", ".json");
                copy.deleteOnExit();
                // Without DisableCircularReferenceDetect, fastjson writes an object met a second
                // time as a $ref reference instead of in full.
                Files.write(copy.toPath(), JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8));
                System.setProperty(OrderService.DATA_PROPERTY, copy.getPath());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // The reset comes after the property has its final value, on both the null and the edit
        // path.
        OrderService.reset();
    }

    /** The answer document of a function id. */
    public static JSONObject answer(JSONObject data, String functionId) {
        // A function id or key absent from the data makes getJSONObject return null, and the
        // chained call then throws NullPointerException.
        return data.getJSONObject("functions").getJSONObject(functionId).getJSONObject("answer");
    }
}
