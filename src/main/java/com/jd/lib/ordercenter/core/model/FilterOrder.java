/*
 * Parses the "newAllOrdersFunctionList" JSON array into FilterOrder entries with JDJSON. Each
 * entry pairs a function name with a list of order filter states. A null input gives null, and any
 * parse exception is printed and also gives null.
 */
package com.jd.lib.ordercenter.core.model;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.TypeToken;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class FilterOrder {

    /**
     * Defaults to "" so that an entry missing this field is not null.
     */
    public String functionName = "";
    public ArrayList<OrderFilterState> orderStatList;

    public static ArrayList<FilterOrder> fastFromJsonArray(JSONObjectProxy json) {
        ArrayList<FilterOrder> arrayList = null;
        try {
            arrayList = (json == null ? null : (ArrayList<FilterOrder>) JDJSON.parseObject(String.valueOf(json.optJSONArray("newAllOrdersFunctionList")), new TypeToken<List<FilterOrder>>() {
            }.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayList;
    }
}
