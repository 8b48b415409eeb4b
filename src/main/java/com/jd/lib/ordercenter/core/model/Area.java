/*
 * A region id and name, set directly or read from a JSON object.
 */
package com.jd.lib.ordercenter.core.model;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

public class Area {

	public Area(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Area(JSONObjectProxy body) {
        // A null body leaves id at 0 and name null.
        if (body != null) {
            id = body.optInt("id");
            name = body.optString("name");
        }
    }

	public int id;
	public String name;
}
