// Stand-in for the platform's JSON array: a fastjson JSONArray (through JSONArrayPoxy) whose objects come back
// as JDJSONObject.
package com.jd.framework.json;

import com.weltetia.jdsdk.utils.JSONArrayPoxy;

import java.util.List;

public class JDJSONArray extends JSONArrayPoxy {

    public JDJSONArray() {
        super();
    }

    public JDJSONArray(List list) {
        super(list);
    }

    public static JDJSONArray parseArray(String text) {
        return JDJSON.parseArray(text);
    }

    @Override
    public JDJSONObject getJSONObject(int index) {
        return (JDJSONObject) super.getJSONObject(index);
    }
}
