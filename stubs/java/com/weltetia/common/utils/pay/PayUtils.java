// Stand-in for the host app's cashier: records each pay request and never reports a payment.
package com.weltetia.common.utils.pay;

import android.content.Context;
import android.util.Log;

import com.jd.framework.json.JDJSONObject;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class PayUtils {
    /** The pay requests made so far, oldest first. */
    public static final List<JDJSONObject> REQUESTS = new ArrayList<>();

    public static JDJSONObject generatePayJDJsonObject(String orderId, String orderTypeCode, String orderType,
                                                       String orderPrice, String extParam1, String extParam2,
                                                       String source) throws JSONException {
        JDJSONObject json = new JDJSONObject();
        json.put("orderId", orderId);
        json.put("orderTypeCode", orderTypeCode);
        json.put("orderType", orderType);
        json.put("orderPrice", orderPrice);
        json.put("extParam1", extParam1);
        json.put("extParam2", extParam2);
        json.put("source", source);
        return json;
    }

    /** callback would hear of a finished payment; none is ever made here. */
    public static void doPay(Context context, JDJSONObject payRequest, Object callback) {
        synchronized (REQUESTS) {
            REQUESTS.add(payRequest);
        }
        Log.i("PayUtils", "pay request recorded, not paid: " + payRequest);
    }
}
